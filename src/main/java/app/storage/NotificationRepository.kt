/*
 * Adapts the API client into the notification data source. Marking a notification read and
 * fetching a page pass straight through, while a token refresh converts the returned AuthToken
 * into the app's TokenSet. The two public aliases only forward to the interface methods, so each
 * pair of names shares one behaviour.
 */
package app.storage

import app.api.SnowPeakApi2 as ApiClient
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import app.repository.NotificationDataSource
import jp.co.alvador.snowpeak.model.NotificationId
import jp.co.alvador.snowpeak.model.api.Notifications
import jp.co.alvador.snowpeak.model.api.auth.AuthToken
import jp.co.alvador.snowpeak.model.api.auth.toTokenSet
import jp.co.alvador.snowpeak.model.data.TokenSet

class NotificationRepository(private val apiClient: ApiClient) : NotificationDataSource {
  companion object {}

  override fun markRead(id: NotificationId): Completable = apiClient.markNotificationRead(id)

  override fun getNotifications(limit: Int, next: String?): Single<Notifications> = apiClient.fetchNotifications(limit, next)

  /**
   * Sends the literal "refresh_token" along with the token. The conversion runs only on success,
   * so failures reach the caller as Single errors.
   */
  override fun refreshTokens(refreshToken: String): Single<TokenSet> =
    apiClient.refreshAuthToken(refreshToken, "refresh_token")
      .map { token -> AuthTokenMapper.toTokenSet(token) }

  /** The page fetch under the name the notification presenters call. */
  fun fetchNotifications(limit: Int, next: String?): Single<Notifications> = getNotifications(limit, next)

  /** The token refresh under the name the badge presenter calls. */
  fun refreshAccessToken(refreshToken: String): Single<TokenSet> = refreshTokens(refreshToken)

  private object AuthTokenMapper {
    fun toTokenSet(token: AuthToken): TokenSet = token.toTokenSet()
  }
}
