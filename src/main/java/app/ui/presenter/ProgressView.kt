/*
 * Two calls that show and hide a view's progress indicator.
 */
package app.ui.presenter

interface ProgressView {
    fun showProgress()
    fun hideProgress()
}
