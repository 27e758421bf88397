/*
 * View for the staff check-in completion image: loading, error and retry states, the staff state,
 * a loadable image, and closing.
 */
package app.ui.presenter

import jp.co.alvador.snowpeak.model.ui.CheckInCampFieldState
import jp.co.alvador.snowpeak.model.ui.LoadableImage

interface CheckInCompleteImageView {
    fun showLoading()
    fun hideLoading()

    fun showError()
    fun showRetry()

    fun close()

    fun showStaff(checkInCampFieldState: CheckInCampFieldState.Staff)
    fun showCompleteImage(completeImage: LoadableImage)
}
