/*
 * Carries one plan's id and name, as read from JSON.
 */
package jp.co.alvador.snowpeak.model.api

import com.squareup.moshi.Json

data class CampFieldPlan(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String
)
