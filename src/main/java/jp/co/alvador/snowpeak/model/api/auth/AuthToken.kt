/*
 * Holds the token response decoded by Moshi, mapping snake_case JSON keys such as "access_token"
 * onto properties.
 */
package jp.co.alvador.snowpeak.model.api.auth

import com.squareup.moshi.Json

data class AuthToken(
    @Json(name = "access_token") val accessToken: String,
    @Json(name = "refresh_token") val refreshToken: String,
    @Json(name = "expires_in") val expiresIn: Long,
    @Json(name = "token_type") val tokenType: String,
)
