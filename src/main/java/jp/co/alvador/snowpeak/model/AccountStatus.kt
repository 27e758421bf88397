/*
 * Derives login state from an access token: logged in when the token is granted or expired,
 * otherwise logged out.
 */
package jp.co.alvador.snowpeak.model

import jp.co.alvador.snowpeak.model.data.AccessToken
import jp.co.alvador.snowpeak.model.data.isGrantedOrExpired

data class AccountStatus(
        private val token: AccessToken
) {
    fun isLoggedIn(): Boolean = token.isGrantedOrExpired
    fun isLoggedOut(): Boolean = !isLoggedIn()
}
