/*
 * Presents the home tab. It tracks tab selection and badge taps, and forwards reselection and
 * resume to the view. It also keeps the notification badge in step with a stream from the
 * notification port. On each resume a lifecycle observer subscribes to that stream and then calls
 * unbind on the badge use case, which onDestroyView also calls.
 */
package jp.co.alvador.snowpeak.ui.presenter

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import autodispose2.androidx.lifecycle.autoDispose

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import logging.ErrorLogger as Logger

import java.io.IOException

import tracking.BadgeTappedEvent
import tracking.TabSelectedEvent

import jp.co.alvador.snowpeak.model.ui.NotificationBadge

import usecase.EventTrackingUseCase
import usecase.ObtainNotificationBadgeUseCase

import port.NotificationInputPort

import contract.HomePresenterContract
import contract.HomeView
import contract.LifecycleHost

class HomePresenter(
    fragment: Fragment,
    private val view: HomeView,
    private val obtainNotificationBadgeUseCase: ObtainNotificationBadgeUseCase,
    private val notificationInputPort: NotificationInputPort<NotificationBadge>,
    private val eventTrackingUseCase: EventTrackingUseCase
) : HomePresenterContract, LifecycleHost by LifecycleHost.of(fragment) {

    init {
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_RESUME -> {
                        subscribeBadges()
                        unbindBadgeUseCase()
                    }

                    Lifecycle.Event.ON_DESTROY -> lifecycle.removeObserver(this)
                    else -> Unit
                }
            }
        })
    }

    override fun onPageSelected() {
        Logger.logDebug("onTabSelected")
        eventTrackingUseCase.track(TabSelectedEvent)
    }

    override fun onPageDeselected() {
        Logger.logDebug("onTabDeselected")
    }

    override fun onPageReselected() {
        view.scrollToTop()
        // Reselecting the tab clears the badge at once, without waiting for the next badge value.
        view.hideBadge()
    }

    override fun onResume() {
        view.refreshTab()
    }

    override fun onDestroyView() {
        unbindBadgeUseCase()
    }

    override fun onBadgeIconTapped() {
        eventTrackingUseCase.track(BadgeTappedEvent)
        view.openNotifications()
    }

    private fun unbindBadgeUseCase() {
        obtainNotificationBadgeUseCase.unbind(this, Lifecycle.Event.ON_DESTROY)
    }

    /**
     * Each badge value shows or hides the badge. The subscription is disposed when
     * viewLifecycleOwner reaches ON_DESTROY, so it follows the view rather than the presenter.
     */
    private fun subscribeBadges() {
        notificationInputPort
            .observe()
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(viewLifecycleOwner, Lifecycle.Event.ON_DESTROY)
            .subscribe(
                { badge ->
                    if (badge.shouldShow) view.showBadge() else view.hideBadge()
                },
                { error ->
                    view.hideBadge()
                    Logger.logError(error)

                    // After logging, an IOException is swallowed and the badge stays hidden; any
                    // other error is thrown again from the error callback.
                    when (error) {
                        is IOException -> Unit
                        else -> throw error
                    }
                }
            )
    }
}
