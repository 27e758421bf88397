package jp.co.alvador.snowpeak.model.api

import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.model.data.ProductCode
import jp.co.alvador.snowpeak.model.ui.LoadableImage
import jp.co.alvador.snowpeak.model.ui.StyleCategoryItem

/**
 * Thumbnail shows no_image when its URL is missing or fails to load; the main image has no such
 * fallback. A null code becomes an empty ProductCode.
 */
fun Image.toStyleCategoryItem(): StyleCategoryItem = StyleCategoryItem(
    image = LoadableImage.of(imageUrl),
    thumbnail = LoadableImage.of(
        url = thumbnailUrl,
        fallbackResId = R.drawable.no_image,
        errorResId = R.drawable.no_image,
    ),
    linkURL = linkUrl,
    code = ProductCode(code = code ?: ""),
    title = title,
)
