package jp.co.alvador.snowpeak.model.api

import Z6.e_2

/**
 * staffComment is the only nullable field; products is non-null but may be empty.
 */
data class StaffRecommendation(
    val description: String,
    @e_2(name = "link_text") val linkText: String,
    @e_2(name = "link_url") val linkUrl: String,
    val products: List<StaffRecommendationProduct>,
    @e_2(name = "staff_comment") val staffComment: String?,
    @e_2(name = "staff_description") val staffDescription: String,
    @e_2(name = "staff_icon") val staffIcon: String,
    @e_2(name = "staff_name") val staffName: String,
    val title: String,
)
