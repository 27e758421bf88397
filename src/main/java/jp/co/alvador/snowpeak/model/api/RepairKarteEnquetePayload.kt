package jp.co.alvador.snowpeak.model.api

import Z6.e_2

/**
 * Answers 1 to 4 each pair a code with text, while answer 5 is text only. All fields are var.
 */
data class RepairKarteEnquetePayload(
    @e_2(name = "answer1_code")
    var answer1Code: Int,
    @e_2(name = "answer1_text")
    var answer1Text: String,
    @e_2(name = "answer2_code")
    var answer2Code: Int,
    @e_2(name = "answer2_text")
    var answer2Text: String,
    @e_2(name = "answer3_code")
    var answer3Code: Int,
    @e_2(name = "answer3_text")
    var answer3Text: String,
    @e_2(name = "answer4_code")
    var answer4Code: Int,
    @e_2(name = "answer4_text")
    var answer4Text: String,
    @e_2(name = "answer5_text")
    var answer5Text: String
)
