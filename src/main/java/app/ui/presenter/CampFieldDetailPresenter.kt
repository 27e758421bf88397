/*
 * Drives a camp field detail screen from a CampFieldDetailAPI state: plan display, loading and
 * error with retry, and moving next, previous or closing.
 */
package app.ui.presenter

import jp.co.alvador.snowpeak.model.CampFieldPlan
import jp.co.alvador.snowpeak.model.ui.CheckInCampFieldState

interface CampFieldDetailPresenter {
    fun showCampFieldDetail(checkInCampFieldState: CheckInCampFieldState.Camera.CampFieldDetailAPI)
    fun showPlan(plan: CampFieldPlan)
    fun showLoading()
    fun hideLoading()
    fun showError()
    fun onRetry()
    fun onNext()
    fun onPrevious()
    fun onClose()
}
