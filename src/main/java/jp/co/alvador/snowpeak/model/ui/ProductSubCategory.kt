/*
 * Parcelable UI sub-category holding a code, display name and loadable image.
 */
package jp.co.alvador.snowpeak.model.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductSubCategory(
    val code: String,
    val image: LoadableImage,
    val name: String
) : Parcelable
