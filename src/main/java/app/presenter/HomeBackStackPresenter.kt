/*
 * Forwards home screen events to HomeView and the tracker. Resume and pull-to-refresh both refresh
 * the survey button, and search is tracked before it opens. Opening the notifications shows the
 * close image, which onReturnedToRoot hides again. The presenter keeps no state of its own.
 */
package app.presenter

import analytics.event.TapKeywordSearchNewsTopEvent
import analytics.event.ViewHomeEvent
import app.ui.presenter.BackStackPresenter
import javax.inject.Inject
import presenter.HomeView
import timber.log.Timber
import usecase.EventTrackingUseCase

/**
 * Presenter of the news home screen (HomeFragment). The tab host reports the page being left through retry and
 * the page being opened through cancel (MainTabFragment calls onRetry on the old page, then onCancel on the new
 * one); the close button is shown while the notifications are open over the screen.
 */
class HomeBackStackPresenter @Inject constructor(
    private val view: HomeView,
    private val eventTrackingUseCase: EventTrackingUseCase
) : BackStackPresenter {

    override fun onResume() {
        view.updateSurveyButton()
    }

    override fun onPullToRefresh() {
        view.updateSurveyButton()
    }

    override fun onNotificationsClick() {
        view.showNotifications()
        view.showCloseImage()
    }

    override fun onSearchClick() {
        // The tap is tracked before the search screen opens.
        eventTrackingUseCase.track(TapKeywordSearchNewsTopEvent)
        view.showSearch()
    }

    /**
     * The tab is left.
     */
    override fun retry() {
        // Leaving the tab is only logged; no event is tracked.
        Timber.d("onTabDeselected")
    }

    /**
     * The tab is opened.
     */
    override fun cancel() {
        eventTrackingUseCase.track(ViewHomeEvent)
    }

    /**
     * The screens pushed over the home (the notifications) are popped.
     */
    override fun onReturnedToRoot() {
        view.hideCloseImage()
    }
}
