/*
 * Survey link parsed by Moshi, where the block_question_id key fills the nullable blockQuestionId.
 */
package jp.co.alvador.snowpeak.model.api

import com.squareup.moshi.Json

data class Survey(
    val url: String,
    @Json(name = "block_question_id") val blockQuestionId: String?
)
