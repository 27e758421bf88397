/*
 * Supplies the current access token by asking TokenSetRepository for its token set on every call
 * and returning that set's accessToken.
 */
package analytics

import app.repository.TokenSetRepository
import jp.co.alvador.snowpeak.model.data.AccessToken
import usecase.AccessTokenSource
import javax.inject.Inject

class AccessTokenRepository @Inject constructor(
    private val tokenSetRepository: TokenSetRepository
) : AccessTokenSource {
    override fun getAccessToken(): AccessToken = tokenSetRepository.tokenSet().accessToken
}
