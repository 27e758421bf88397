/*
 * Extends LifecycleObserver so it can be registered on the screen's lifecycle. Every method takes
 * no arguments and returns nothing, so all state is left to the implementation.
 */
package app.ui.presenter

import androidx.lifecycle.LifecycleObserver

/**
 * Presenter of the news home screen (HomeFragment): it follows the screen's lifecycle and handles
 * its toolbar buttons, pull-to-refresh, the tab's retry/cancel and the return to the screen once
 * the screens pushed over it (notifications) are popped.
 */
interface BackStackPresenter : LifecycleObserver {
    fun onResume()

    fun onPullToRefresh()

    fun onNotificationsClick()

    fun onSearchClick()

    fun retry()

    fun cancel()

    fun onReturnedToRoot()
}
