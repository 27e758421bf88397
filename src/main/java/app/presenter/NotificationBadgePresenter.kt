/*
 * Keeps a home tab's notification badge in step with the fragment lifecycle and handles the tab's
 * events. On every resume it ensures a badge subscription exists on the notification port and then
 * asks the badge use case for a fresh value; retry and refresh only repeat that request. Badges
 * arrive on the main thread and show or hide the view's badge, while errors hide it, with
 * IOException swallowed and any other error rethrown. Tab selection and reselection send analytics
 * events, and logout clears and hides the badge.
 */
package app.presenter

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import app.ui.presenter.TabBadgePresenter
import contract.FragmentHost
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import contract.NotificationBadgeView
import analytics.event.TapKeywordSearchNewsTopEvent
import analytics.event.ViewHomeEvent
import jp.co.alvador.snowpeak.model.ui.NotificationBadge
import port.NotificationInputPort
import usecase.EventTrackingUseCase
import usecase.ObtainNotificationBadgeUseCase
import app.util.subscribeNextErrorBy
import java.io.IOException
import timber.log.Timber

class NotificationBadgePresenter(
    fragment: Fragment,
    private val view: NotificationBadgeView,
    private val obtainNotificationBadgeUseCase: ObtainNotificationBadgeUseCase,
    private val notificationInputPort: NotificationInputPort<NotificationBadge>,
    private val eventTrackingUseCase: EventTrackingUseCase,
) : TabBadgePresenter, FragmentHost by FragmentHost.from(fragment) {
    /**
     * Each resume subscribes to the badge port (once per view) and requests a fresh badge. The
     * observer removes itself on destroy.
     */
    init {
        // NOTE: onResumeでbadgeを取得し直します
        lifecycle.addObserver(
            object : LifecycleEventObserver {
                override fun onStateChanged(
                    source: LifecycleOwner,
                    event: Lifecycle.Event,
                ) {
                    // Subscribing comes before the request, so if the answer comes back through
                    // the port a subscriber is already in place.
                    when (event) {
                        Lifecycle.Event.ON_RESUME -> {
                            observeBadge()
                            obtainBadge()
                        }
                        Lifecycle.Event.ON_DESTROY -> lifecycle.removeObserver(this)
                        else -> { /* no-op */ }
                    }
                }
            },
        )
    }

    override fun onTabReselected() {
        eventTrackingUseCase.track(TapKeywordSearchNewsTopEvent)
        view.scrollToTop()
    }

    override fun onRetry() {
        obtainBadge()
    }

    override fun onRefresh() {
        obtainBadge()
    }

    private fun obtainBadge() {
        // Passes this presenter as the lifecycle, with ON_DESTROY as the event that ends the
        // request.
        obtainNotificationBadgeUseCase.obtain(
            lifecycle = this,
            lifecycleEvent = Lifecycle.Event.ON_DESTROY,
        )
    }

    /**
     * View-scoped subscription: null until the first resume, disposed by AutoDispose at the view's
     * ON_DESTROY, and then replaced on the next resume.
     */
    private var badgeSubscription: Disposable? = null

    private fun observeBadge() {
        // A resume subscribes again only once the view's subscription has ended.
        if (badgeSubscription?.isDisposed == false) return
        badgeSubscription = notificationInputPort
            .observe()
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(viewLifecycleOwner, Lifecycle.Event.ON_DESTROY)))
            .let {
                it.subscribeNextErrorBy(
                    onNext = ::applyBadge,
                    onError = ::handleBadgeError,
                )
            }
    }

    /**
     * Clears the count and hides the badge directly, without waiting for the port to report.
     */
    override fun onLogout() {
        view.clearBadgeCount()
        view.hideBadge()
    }

    private fun applyBadge(notificationBadge: NotificationBadge) {
        if (notificationBadge.shouldShow) {
            view.showBadge()
        } else {
            view.hideBadge()
        }
    }

    /**
     * The badge is hidden whatever the error; an IOException ends here after logging, and any
     * other error is rethrown from the error callback.
     */
    private fun handleBadgeError(throwable: Throwable) {
        view.hideBadge()
        Timber.e(throwable)
        when (throwable) {
            is IOException -> { /* 何もしない */ }
            else -> throw throwable
        }
    }

    override fun onTabDeselected() {
        Timber.d("onTabDeselected")
    }

    /**
     * Only asks the view to refresh app state; the badge is refreshed on resume through the
     * lifecycle observer registered in init.
     */
    override fun onResume() {
        view.refreshAppState()
    }

    override fun onTabSelected() {
        Timber.d("onTabSelected")
        eventTrackingUseCase.track(ViewHomeEvent)
    }
}
