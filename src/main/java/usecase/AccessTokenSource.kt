/*
 * Synchronous: getAccessToken returns the token directly rather than through a reactive type.
 */
package usecase

import jp.co.alvador.snowpeak.model.data.AccessToken

/**
 * Gives the signed-in member's access token.
 */
interface AccessTokenSource {
    fun getAccessToken(): AccessToken
}
