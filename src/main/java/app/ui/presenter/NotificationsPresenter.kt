package app.ui.presenter

/**
 * Presenter of the notification inbox (NotificationsFragment).
 */
interface NotificationsPresenter {
    /**
     * Called once, when the screen is first created (not when it is restored).
     */
    fun initialize()

    /**
     * Loads the list; the screen shows its refresh spinner until the presenter hides it.
     */
    fun load()
}
