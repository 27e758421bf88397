/*
 * Converts an API recommended product into its UI model, with a store thumbnail drawable as the
 * image fallback and a link only when both link fields hold text.
 */
package jp.co.alvador.snowpeak.model.api

import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.model.ui.Link
import jp.co.alvador.snowpeak.model.ui.LoadableImage
import jp.co.alvador.snowpeak.model.ui.StaffRecommendationProduct as UiStaffRecommendationProduct

fun StaffRecommendationProduct.toUiStaffRecommendationProduct(): UiStaffRecommendationProduct {
    val image = LoadableImage.of(imageUrl, R.drawable.material_store_thumb, R.drawable.material_store_thumb)
    // Both text and URL must be non-null and non-empty, so the elvis fallbacks below are never
    // taken.
    val link = if (linkText.isNullOrEmpty().not() && linkUrl.isNullOrEmpty().not()) {
        Link.Valid(linkText ?: "", linkUrl ?: "")
    } else {
        Link.None
    }
    return UiStaffRecommendationProduct(
        image = image,
        link = link,
    )
}
