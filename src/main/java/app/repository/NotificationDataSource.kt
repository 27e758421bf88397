/*
 * Declares the inbox's network calls as RxJava types. markRead completes or fails without a value.
 * getNotifications gives one Notifications page for a limit and an optional next cursor.
 * refreshTokens exchanges a refresh token for a new TokenSet.
 */
package app.repository

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import jp.co.alvador.snowpeak.model.NotificationId
import jp.co.alvador.snowpeak.model.api.Notifications
import jp.co.alvador.snowpeak.model.data.TokenSet

/**
 * The notifications of the inbox: a page of them (limit items after next), marking them read up to an id, and the
 * token refresh that the unread badge needs when the access token has expired.
 */
interface NotificationDataSource {
    fun markRead(id: NotificationId): Completable

    fun getNotifications(limit: Int, next: String?): Single<Notifications>

    fun refreshTokens(refreshToken: String): Single<TokenSet>
}
