/*
 * Gender values that Moshi decodes from JSON strings; the key for Unknown is capitalized, while
 * the others are lowercase.
 */
package jp.co.alvador.snowpeak.model.api

import com.squareup.moshi.Json

enum class Gender {
    @Json(name = "Unknown")
    Unknown,

    @Json(name = "male")
    Male,

    @Json(name = "female")
    Female,

    @Json(name = "fallback")
    Fallback,
}
