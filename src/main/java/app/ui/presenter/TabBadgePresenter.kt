/*
 * Declares the badge presenter's inputs, each as its own call: the tab selection events, resume,
 * retry, refresh and logout.
 */
package app.ui.presenter

/**
 * Presenter of a tab's unread-notifications badge (app.presenter.NotificationBadgePresenter): the tab's selection
 * events, a new fetch of the badge (retry, refresh) and the logout that clears it.
 */
interface TabBadgePresenter {
    fun onTabSelected()

    fun onTabReselected()

    fun onTabDeselected()

    fun onResume()

    fun onRetry()

    fun onRefresh()

    fun onLogout()
}
