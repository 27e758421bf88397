/*
 * Holds survey answers for a repair record as JSON fields named by the @Json annotations.
 */
package jp.co.alvador.snowpeak.model.api

import com.squareup.moshi.Json

/**
 * Every property is a var, so it can be reassigned after construction; the fifth answer has a text
 * field but no code.
 */
data class RepairKarteEnquetePayload(
    @Json(name = "answer1_code")
    var answer1Code: Int,
    @Json(name = "answer1_text")
    var answer1Text: String,
    @Json(name = "answer2_code")
    var answer2Code: Int,
    @Json(name = "answer2_text")
    var answer2Text: String,
    @Json(name = "answer3_code")
    var answer3Code: Int,
    @Json(name = "answer3_text")
    var answer3Text: String,
    @Json(name = "answer4_code")
    var answer4Code: Int,
    @Json(name = "answer4_text")
    var answer4Text: String,
    @Json(name = "answer5_text")
    var answer5Text: String
)
