package jp.co.alvador.snowpeak.model.api.auth

import Z6.e_2

/**
 * expiresIn is a lifetime in seconds; toTokenSet turns it into a date.
 */
data class AuthToken(
    @e_2(name = "access_token") val accessToken: String,
    @e_2(name = "refresh_token") val refreshToken: String,
    @e_2(name = "expires_in") val expiresIn: Long,
    @e_2(name = "token_type") val tokenType: String,
)
