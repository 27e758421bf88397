/*
 * Top-level API response wrapping the list of staff recommendations.
 */
package jp.co.alvador.snowpeak.model.api

data class StaffRecommendationResponse(val items: List<StaffRecommendation>)
