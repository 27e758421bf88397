/*
 * Parcelable pairing of a comment string with a LoadableImage.Url image.
 */
package jp.co.alvador.snowpeak.model.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CategoryTopImageItem(
    val comment: String,
    val image: LoadableImage.Url
) : Parcelable
