/*
 * A picture entry from the API and its conversion to a UI StyleCategoryItem. Only the URL is
 * passed for the full image, while the thumbnail uses no_image for both fallback and error.
 */
package jp.co.alvador.snowpeak.model.api

import com.squareup.moshi.Json
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.model.data.ProductCode
import jp.co.alvador.snowpeak.model.ui.LoadableImage
import jp.co.alvador.snowpeak.model.ui.StyleCategoryItem

/** Picture information */
data class Image(
    val code: String?,
    @Json(name = "image_url") val imageUrl: String,
    @Json(name = "link_url") val linkUrl: String?,
    @Json(name = "thumbnail_url") val thumbnailUrl: String,
    val title: String
)

/**
 * A null code becomes a ProductCode with an empty raw value rather than null.
 */
fun Image.toStyleCategoryItem(): StyleCategoryItem = StyleCategoryItem(
    image = LoadableImage.of(imageUrl),
    thumbnail = LoadableImage.of(
        url = thumbnailUrl,
        fallbackResId = R.drawable.no_image,
        errorResId = R.drawable.no_image,
    ),
    linkUrl = linkUrl,
    productCode = ProductCode(rawValue = code ?: ""),
    title = title,
)
