/*
 * Staff check-in completion contract: loading, retry, closing, and showing the completion images
 * for a Staff state.
 */
package app.ui.presenter

import jp.co.alvador.snowpeak.model.ui.CheckInCampFieldState
import jp.co.alvador.snowpeak.model.ui.CheckInToCampFieldCompleteImages

interface CheckInStaffCompletePresenter {
    fun showLoading()
    fun hideLoading()
    fun onRetry()
    fun close()
    fun showCompleteImages(checkInCampFieldState: CheckInCampFieldState.Staff, images: CheckInToCampFieldCompleteImages)
}
