/*
 * Pairs an access token with its refresh token, using data-class equality on both.
 */
package jp.co.alvador.snowpeak.model.data

data class TokenSet(val accessToken: AccessToken, val refreshToken: RefreshToken)
