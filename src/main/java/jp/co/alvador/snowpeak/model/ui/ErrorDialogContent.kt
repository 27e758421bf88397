/*
 * Title and description resource ids for an error dialog, made parcelable by @Parcelize.
 */
package jp.co.alvador.snowpeak.model.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ErrorDialogContent(
    val titleTextResId: Int,
    val descriptionTextResId: Int
) : Parcelable
