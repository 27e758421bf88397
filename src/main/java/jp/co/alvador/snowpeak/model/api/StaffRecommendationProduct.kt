package jp.co.alvador.snowpeak.model.api

import Z6.e_2

/**
 * Only imageUrl is required; either link field may be absent.
 */
data class StaffRecommendationProduct(
    @e_2(name = "image_url") val imageUrl: String,
    @e_2(name = "link_text") val linkText: String?,
    @e_2(name = "link_url") val linkUrl: String?,
)
