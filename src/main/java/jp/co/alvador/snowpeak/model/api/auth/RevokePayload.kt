package jp.co.alvador.snowpeak.model.api.auth

import Z6.e_2

/**
 * Payload for revoking token.
 */
data class RevokePayload(
    @e_2(name = "token") val token: String,
    @e_2(name = "token_type_hint") val tokenTypeHint: String
)
