/*
 * Declares the camera step's view actions for its presenter: checking the camera permission,
 * switching between the permission and camera views, full screen, progress, dialogs, stopping the
 * scan and finishing. showPlanSelect carries the camp field's detail state on to the plan select
 * step.
 */
package app.ui.presenter

import jp.co.alvador.snowpeak.model.ui.CheckInCampFieldState

/**
 * View of the check-in camera step (CheckInCampFieldCameraFragment): camera permission, QR scanning and the hand-off
 * to the plan select step.
 */
interface CheckInCampFieldCameraView {
    fun openAppSettings()
    fun enterFullscreen()
    fun exitFullscreen()
    fun showPermissionView()
    fun showCameraView()
    fun showPermissionDeniedDialog()
    fun dismissMessageDialog()
    fun checkCameraPermission()
    fun startCamera()
    fun stopScanning()
    fun hideKeyboard()
    fun setLightStatusBar()
    fun showProgress()
    fun hideProgress()
    fun showMessageDialog()
    fun finishScreen()
    fun showPlanSelect(checkInCampFieldState: CheckInCampFieldState.Camera.CampFieldDetailAPI)
}
