package app.storage

import app.api.ApiClient
import b8.b_2
import b8.r_2
import app.repository.NotificationDataSource
import jp.co.alvador.snowpeak.model.NotificationId
import jp.co.alvador.snowpeak.model.api.Notifications
import jp.co.alvador.snowpeak.model.api.auth.AuthToken
import jp.co.alvador.snowpeak.model.api.auth.toTokenSet
import jp.co.alvador.snowpeak.model.data.TokenSet

class NotificationRepository(private val apiClient: ApiClient) : NotificationDataSource {
  companion object

  /**
   * Passes straight through to the API client.
   */
  override fun markRead(id: NotificationId): b_2 = apiClient.markNotificationRead(id)

  override fun getNotifications(limit: Int, next: String?): r_2<Notifications> = apiClient.fetchNotifications(limit, next)

  /**
   * The API AuthToken is converted to the app's TokenSet before it is returned, and
   * "refresh_token" is passed with the token.
   */
  override fun refreshTokens(refreshToken: String): r_2<TokenSet> =
    apiClient.refreshAuthToken(refreshToken, "refresh_token")
      .q { token -> AuthTokenMapper.toTokenSet(token) }

  private object AuthTokenMapper {
    fun toTokenSet(token: AuthToken): TokenSet = token.toTokenSet()
  }
}
