package jp.co.alvador.snowpeak.model.api.auth

import com.squareup.moshi.Json

/**
 * Payload for revoking token.
 */
data class RevokePayload(
    @Json(name = "token") val token: String,
    @Json(name = "token_type_hint") val tokenTypeHint: String
)
