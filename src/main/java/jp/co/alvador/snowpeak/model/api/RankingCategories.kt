/*
 * Ranking categories from JSON, split into apparel and outdoor_gear lists of the matching
 * RankingCategoryItem subtypes.
 */
package jp.co.alvador.snowpeak.model.api

import com.squareup.moshi.Json

data class RankingCategories(
	@Json(name = "apparel") val apparel: List<RankingCategoryItem.Apparel>,
	@Json(name = "outdoor_gear") val outdoorGear: List<RankingCategoryItem.OutdoorGear>
)
