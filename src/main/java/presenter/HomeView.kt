/*
 * Declares the calls a presenter makes on the news home screen; implementations do the actual
 * screen work.
 */
package presenter

/**
 * The news home screen as its presenter drives it: opens search and the notifications over it,
 * toggles the close button shown while notifications are open, and re-checks the survey button.
 */
interface HomeView {
    fun showSearch()

    fun showNotifications()

    fun showCloseImage()

    fun hideCloseImage()

    fun updateSurveyButton()
}
