/*
 * Shows or hides the notification badge for a lifecycle-bound screen. If the stored access token
 * is invalid, bind emits a hidden badge at once and makes no request. Otherwise validToken yields
 * the stored token or a refreshed one. One notification is then fetched and mapped to a badge. Any
 * error in the chain is logged and turned into a hidden badge, and the subscription is disposed at
 * the given lifecycle event.
 */
package app.browse

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import data.NotificationRepository
import app.repository.TokenSetRepository
import io.reactivex.rxjava3.core.Single
import jp.co.alvador.snowpeak.model.api.Notifications
import jp.co.alvador.snowpeak.model.api.toNotificationBadge
import jp.co.alvador.snowpeak.model.data.TokenSet
import jp.co.alvador.snowpeak.model.data.isInvalid
import jp.co.alvador.snowpeak.model.data.isNotExpired
import jp.co.alvador.snowpeak.model.ui.NotificationBadge
import logging.ErrorLogger
import presentation.Output
import presenter.BadgePresenter

internal class NotificationBadgePresenter(
    private val repository: NotificationRepository,
    private val tokenSetRepository: TokenSetRepository,
    private val output: Output<NotificationBadge>
) : BadgePresenter {

    override fun bind(lifecycleOwner: LifecycleOwner, untilEvent: Lifecycle.Event) {
        // Short-circuits so no network call is made for an invalid token.
        if (tokenSetRepository.tokenSet().accessToken.isInvalid) {
            output.output(NotificationBadge(false))
            return
        }

        validToken()
            .flatMap {
                // The token emitted upstream is not passed along; this step only makes the fetch
                // wait until any refresh has finished. The limit of 1 is enough to derive the
                // badge.
                repository.fetchNotifications(1, null)
            }
            .map(BadgeMapper::toBadge)
            .onErrorReturn { error ->
                ErrorLogger.log(error)
                // A failed refresh or fetch still emits a value, so the badge is hidden rather
                // than left in a stale state.
                NotificationBadge(false)
            }
            .doOnSuccess { output.output(it) }
            .to(
                AutoDispose.autoDisposable<NotificationBadge>(
                    AndroidLifecycleScopeProvider.from(lifecycleOwner, untilEvent)
                )
            )
            .subscribe()
    }

    /**
     * Returns a valid token before use.
     * If the one that exists in the repository has expired,
     * it requests a new one with the refresh token.
     */
    private fun validToken(): Single<TokenSet> {
        ErrorLogger.log("Checking if access token is expired...")
        val tokenSet = tokenSetRepository.tokenSet()
        if (tokenSet.accessToken.isNotExpired()) {
            ErrorLogger.log("Found existing, valid token")
            return Single.just(tokenSet)
        }
        val refreshToken = tokenSet.refreshToken
        // An expired token triggers a refresh using the string form of the stored refresh token.
        // The resulting set passes through TokenRefreshLogger unchanged.
        return repository.refreshAccessToken(refreshToken.toString())
            .map(TokenRefreshLogger::logRefreshed)
    }

    /**
     * Logs that an expired token has been refreshed.
     */
    private object TokenRefreshLogger {
        fun logRefreshed(it: TokenSet): TokenSet {
            ErrorLogger.log("Refreshed expired access token")
            return it
        }

    }

    private object BadgeMapper {
        fun toBadge(notifications: Notifications) =
            notifications.toNotificationBadge()
    }
}
