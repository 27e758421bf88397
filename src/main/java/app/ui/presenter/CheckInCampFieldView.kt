package app.ui.presenter

import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.maps.model.LatLng
import jp.co.alvador.snowpeak.model.api.PointAcquirableCampField
import jp.co.alvador.snowpeak.model.ui.CheckInCampFieldState

/**
 * View contract for camp field check-in, covering map, camera, permissions, retry and dialogs.
 */
interface CheckInCampFieldView {
    fun showPointAcquirableCampFields(pointAcquirableCampFields: List<PointAcquirableCampField>)
    /**
     * checkInRadius is a Double that travels with the location it surrounds.
     */
    fun showFieldLocation(location: LatLng, checkInRadius: Double)
    fun showCheckIn()

    fun showMap()
    fun hideMap()

    fun showCameraStarting(checkInCampFieldState: CheckInCampFieldState.CameraStarting)
    fun showStartCamera()

    fun showCheckInSuccess()
    fun showCheckInFailure()

    fun showRetry()
    fun hideRetry()

    fun showLoading()
    fun hideLoading()

    fun showPermission()
    fun showPermissionDenied()
    fun showSettings()

    fun showNextStep()
    fun hideNextStep()

    fun showFieldName()
    fun showFieldDetail()
    fun showDetailClose()

    fun showQrError()
    fun showCameraError()

    fun showFieldMarker()
    fun hideFieldMarker()

    fun showNotice()
    /**
     * The current location carries the same radius as showFieldLocation.
     */
    fun showLocation(currentLocation: LatLng, checkInRadius: Double)
    /**
     * Receives the ResolvableApiException itself so the view can start its resolution flow.
     */
    fun showResolution(error: ResolvableApiException)
    fun showFocus()

    fun close()

    fun showLeaveDialog()
    fun showMessage()

    /**
     * The view reports check-in taps back through this call.
     */
    fun onCheckInClick()
}
