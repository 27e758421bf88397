/*
 * Receives the QR camera screen's events: setup from a CameraStarting state, permission outcomes
 * and dialogs, button clicks, a detected QR string and the fragment lifecycle.
 */
package app.ui.presenter

import jp.co.alvador.snowpeak.model.ui.CheckInCampFieldState

interface CameraPresenter {
    fun initialize(checkInCampFieldState: CheckInCampFieldState.CameraStarting)
    fun onCloseClicked()
    fun onDismissClicked()
    fun onBackPressed()
    fun onPermissionGranted()
    fun onPermissionRationaleNeeded()
    fun onPermissionPermanentlyDenied()
    fun onPermissionDialogConfirmed()
    fun onOpenSettings()
    fun onBackToMyPage()

    fun onQrCodeDetected(rawString: String)

    fun onStart()
    fun onStop()
    fun onDestroy()
    fun onDestroyView()
}
