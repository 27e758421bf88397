/*
 * Describes a parcelable image source: a URL with placeholder, error and fallback drawable IDs, a
 * drawable resource, or nothing. The companion factories build these variants, and of(url) turns a
 * null URL into an empty string.
 */
package jp.co.alvador.snowpeak.model.ui

import android.os.Parcelable
import androidx.annotation.DrawableRes
import kotlinx.parcelize.Parcelize

sealed class LoadableImage : Parcelable {
    companion object {
        fun none(): LoadableImage = None

        fun of(@DrawableRes resId: Int): LoadableImage = Resource(resId)

        fun of(
            url: String?,
            @DrawableRes placeHolderResId: Int = 0,
            @DrawableRes errorResId: Int = 0,
            @DrawableRes fallbackResId: Int = errorResId,
        ): LoadableImage = Url(url = url.orEmpty(), placeHolderResId, errorResId, fallbackResId)
    }

    @Parcelize
    data class Url(
        val url: String,
        @DrawableRes val placeHolderResId: Int = 0,
        @DrawableRes val errorResId: Int = 0,
        @DrawableRes val fallbackResId: Int = errorResId,
    ) : LoadableImage()

    @Parcelize
    data class Resource(val resId: Int) : LoadableImage()

    @Parcelize
    object None : LoadableImage()
}
