package app.ui.presenter

import jp.co.alvador.snowpeak.model.ui.CheckInCampFieldState

/**
 * Drives camp field check-in, covering loading, paging, confirmation and detail.
 */
interface CheckInCampFieldPresenter {
    fun start()
    fun onStart()
    fun onStop()
    fun pause()
    fun onDestroyView()
    fun onDestroy()
    fun onClose()
    fun onGooglePlayServicesAvailable()
    fun onGooglePlayServicesUpdateRequired()
    fun onPermissionsGranted()
    fun onFinePermissionDenied()
    fun onBothPermissionsDenied()
    fun onRetryCampFields()
    fun onEmptyFields()
    fun onBothPermissionsRetry()
    fun onLocationInfoClicked()
    fun onCurrentLocationClicked()
    fun onQrReaderClicked()

    /**
     * The location settings were resolved by the user: the location is read again.
     */
    fun onLocationResolutionSucceeded()
    fun onRequestPermissionClicked()
    fun onSettingsClicked()

    // The names the map screen (CheckInCampFieldFragment) calls.
    fun onViewCreated() = start()
    fun onPlayServicesAvailable() = onGooglePlayServicesAvailable()
    fun onPlayServicesUnavailable() = onGooglePlayServicesUpdateRequired()
    fun onCloseClicked() = onClose()
    /**
     * The retry of the network error card.
     */
    fun onPrimaryActionClicked() = onRetryCampFields()
    fun onAcquirePointClicked() = onQrReaderClicked()
    fun onLocationPermissionGranted() = onPermissionsGranted()
    /**
     * Only the approximate location is granted: precise location is asked for again.
     */
    fun onApproximateLocationGranted() = onFinePermissionDenied()
    fun onLocationPermissionRationaleRequired() = onFinePermissionDenied()
    fun onLocationPermissionDenied() = onBothPermissionsDenied()
}
