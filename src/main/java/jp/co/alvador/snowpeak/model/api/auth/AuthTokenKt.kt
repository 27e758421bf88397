/*
 * Converts a decoded AuthToken into a TokenSet, turning its lifetime in seconds into an absolute
 * expiry date.
 */
@file:JvmName("AuthTokenKt")

package jp.co.alvador.snowpeak.model.api.auth

import java.util.Date
import jp.co.alvador.snowpeak.model.data.AccessToken
import jp.co.alvador.snowpeak.model.data.AccessTokenType
import jp.co.alvador.snowpeak.model.data.RefreshToken
import jp.co.alvador.snowpeak.model.data.TokenSet

/**
 * With expiresIn 3600 and now at 0 ms, the expiry is Date(3600000). A token_type other than
 * exactly "bearer" makes AccessTokenType.of throw.
 */
fun AuthToken.toTokenSet(now: Date = Date()): TokenSet =
    TokenSet(
        accessToken = AccessToken(
            rawValue = accessToken,
            expiresIn = Date(now.time + 1000 * this.expiresIn),
            type = AccessTokenType.of(tokenType),
        ),
        refreshToken = RefreshToken(refreshToken)
    )
