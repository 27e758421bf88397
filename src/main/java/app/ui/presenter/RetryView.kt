/*
 * Two calls that show and hide a view's error state, nothing more.
 */
package app.ui.presenter

interface RetryView {
    fun showError()
    fun hideError()
}
