package app.ui.presenter

import jp.co.alvador.snowpeak.model.ui.CheckInCampFieldState

/**
 * Drives the check-in camera screen, including capture, flash, lens switch and permission guide.
 */
interface CameraPresenter {
    fun onCameraStarting(checkInCampFieldState: CheckInCampFieldState.CameraStarting)
    fun onCancel()
    fun onCaptureClick()
    fun onFlashToggle()
    fun onSwitchCamera()
    fun onRetry()

    /**
     * rawString is the scanned code text exactly as received.
     */
    fun onCodeScanned(rawString: String)

    fun showCamera()
    fun hideCamera()
    fun showLoading()
    fun showPermissionGuide()

    fun onStart()
    fun onStop()
    fun onDestroy()
    fun onDestroyView()
}
