package jp.co.alvador.snowpeak.model.ui

import androidx.annotation.DrawableRes

/**
 * loadingResId shows while the url loads, errorResId when it fails, and placeholderResId when there
 * is no url at all.
 */
fun LoadableImage.Companion.of(
    url: String?,
    @DrawableRes placeholderResId: Int,
    @DrawableRes loadingResId: Int,
    @DrawableRes errorResId: Int,
): LoadableImage = LoadableImage.Url(url = url.orEmpty(), loadingResId, errorResId, placeholderResId)
