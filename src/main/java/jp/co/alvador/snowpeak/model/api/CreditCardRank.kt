/*
 * Credit card tier, mapped from the lowercase JSON strings "gold", "platinum" and "unknown".
 */
package jp.co.alvador.snowpeak.model.api

import com.squareup.moshi.Json

enum class CreditCardRank {
    @Json(name = "gold") Gold,
    @Json(name = "platinum") Platinum,
    @Json(name = "unknown") Unknown
}
