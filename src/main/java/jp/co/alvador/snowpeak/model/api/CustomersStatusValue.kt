/*
 * Customer account state, mapped from the JSON strings "active" and "disabled".
 */
package jp.co.alvador.snowpeak.model.api

import com.squareup.moshi.Json

enum class CustomersStatusValue {
    @Json(name = "active") Active,
    @Json(name = "disabled") Disabled
}
