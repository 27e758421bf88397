/*
 * Answers a 401 either with a token another request has already refreshed or by refreshing once
 * under a lock, saving the result before resending.
 */
package app.auth

import app.repository.TokenSetRepository
import jp.co.alvador.snowpeak.model.api.auth.toTokenSet
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import timber.log.Timber

/**
 * OkHttp calls this on a 401. It refreshes the session through POST /v1/token
 * (grant_type=refresh_token), saves the new token set and retries the request with the new bearer.
 * It gives up (returns null, so the 401 reaches the caller) when the request carried no
 * Authorization header (nothing to re-authenticate; this also covers the token request itself),
 * when there is no refresh token, when the refresh fails, or when the request already carried the
 * newest token.
 */
class TokenAuthenticator(
    private val tokenSetRepository: TokenSetRepository,
    private val apiHolder: ApiHolder
) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        val sent = response.request.header(AUTHORIZATION) ?: return null
        val api = apiHolder.api ?: return null
        // One refresh at a time: a request that failed while another one refreshed retries with
        // the token that refresh saved instead of refreshing again.
        synchronized(this) {
            val stored = tokenSetRepository.get()
            // Example: the request sent Bearer A, but the store already holds B from a refresh
            // that finished meanwhile, so it retries with Bearer B and makes no token call.
            if (stored.accessToken.isNotEmpty() && sent != bearer(stored.accessToken)) {
                return retry(response, bearer(stored.accessToken))
            }
            val refreshToken = stored.refreshToken
            if (refreshToken.isEmpty()) {
                return null
            }
            val tokenSet = try {
                // execute blocks this OkHttp thread while the lock is held, so other 401s wait
                // here and can then take the stored-token branch above.
                val result = api.requestTokenAsync(refreshToken.toString(), "refresh_token").execute()
                // A non-2xx status or an empty body ends in null and leaves the stored tokens
                // untouched.
                result.body()?.takeIf { result.isSuccessful }?.toTokenSet() ?: return null
            } catch (e: Exception) {
                // Network failure, or a token type other than "bearer" (toTokenSet throws).
                Timber.e(e)
                return null
            }
            // Saved before retrying, so requests waiting on the lock find this token at the
            // stored-token check.
            tokenSetRepository.save(tokenSet)
            val newBearer = bearer(tokenSet.accessToken)
            // If the server handed back the very token that was just refused, retrying would only
            // draw another 401.
            return if (sent == newBearer) null else retry(response, newBearer)
        }
    }

    private fun bearer(accessToken: CharSequence): String = "Bearer $accessToken"

    private fun retry(response: Response, bearer: String): Request =
        response.request.newBuilder().header(AUTHORIZATION, bearer).build()

    private companion object {
        const val AUTHORIZATION = "Authorization"
    }
}
