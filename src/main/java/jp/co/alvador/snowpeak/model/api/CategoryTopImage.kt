/*
 * Top images for apparel and outdoor gear, the latter read from outdoor_gear.
 */
package jp.co.alvador.snowpeak.model.api

import com.squareup.moshi.Json

data class CategoryTopImage(
    val apparel: CategoryTopImageItem,
    @Json(name = "outdoor_gear") val outdoorGear: CategoryTopImageItem
)
