package jp.co.alvador.snowpeak.model.api

import Z6.e_2

/**
 * staffHeight may be null; every other field is declared non-null.
 */
data class StaffCoordinate(
    @e_2(name = "detail_url") val detailUrl: String,
    @e_2(name = "image_url") val imageUrl: String,
    @e_2(name = "rank_order") val rankOrder: Int,
    @e_2(name = "staff_height") val staffHeight: Int?,
    @e_2(name = "staff_name") val staffName: String,
)
