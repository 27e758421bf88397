package app.ui.presenter

/**
 * Shows the check-in completion screen or closes it.
 */
interface CheckInCompleteView {
    fun showCompleteScreen()
    fun close()
}
