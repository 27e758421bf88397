/*
 * View for the map check-in screen. The first block is what an implementation supplies for the
 * map, the Play services check, location permission and settings, status cards, loading and the
 * status bar. The default methods translate the presenter's names onto these, each as one call
 * except prepareView, which makes two.
 */
package app.ui.presenter

import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.maps.model.LatLng
import jp.co.alvador.snowpeak.model.api.PointAcquirableCampField
import jp.co.alvador.snowpeak.model.ui.CheckInCampFieldState

interface CheckInCampFieldView {
    fun initMap()
    fun navigateBack()
    fun close()
    fun checkPlayServices()
    fun requestLocationResolution(error: ResolvableApiException)
    fun disableAcquireButton()
    fun enableAcquireButton()
    fun openAppSettings()
    fun requestLocationPermissions()
    fun hideCameraCard()
    fun showCameraCard()
    fun showCloseCard()
    fun hideCloseCard()
    fun showSettingsCard()
    fun hideSettingsCard()
    fun showPrimaryCard()
    fun hidePrimaryCard()
    fun showPermissionCard()
    fun hidePermissionCard()
    fun showCurrentLocationCard()
    fun hideCurrentLocationCard()
    fun showLoadingIndicator()
    fun hideLoadingIndicator()
    fun showMapContent()
    fun showStatusContent()
    fun showCheckInRadius(location: LatLng, checkInRadius: Double)
    fun showCurrentLocation(currentLocation: LatLng, checkInRadius: Double)
    fun showCameraStarting(cameraStarting: CheckInCampFieldState.CameraStarting)
    fun showAcquirableCampFields(pointAcquirableCampFields: List<PointAcquirableCampField>)
    fun releaseMap()
    fun showPermissionSettings()
    fun enableStatusBarLight()
    fun disableStatusBarLight()

    // The names ElvoNorPresenter calls. Each page state has its card: Google Play update -> close card, both
    // permissions denied -> settings card, precise location denied -> permission card, network error -> primary card
    // (retry), resolvable location error -> current location card, other location error -> camera card.
    fun prepareView() {
        // The map is set up before the Play services check runs, on every prepareView call.
        initMap()
        checkPlayServices()
    }
    fun startView() = showPermissionSettings()
    fun stopView() = navigateBack()
    fun releaseView() = releaseMap()
    fun showPermissionRequest() = requestLocationPermissions()
    fun displayQrReader(cameraStarting: CheckInCampFieldState.CameraStarting) = showCameraStarting(cameraStarting)
    fun showCampFields(pointAcquirableCampFields: List<PointAcquirableCampField>) = showAcquirableCampFields(pointAcquirableCampFields)
    /**
     * No separate hide call exists: an empty list goes to showAcquirableCampFields, so
     * implementations must treat an empty list as clearing the shown camp fields.
     */
    fun hideCampFields() = showAcquirableCampFields(emptyList())
    /**
     * showEmptyState and hideMap both end in showStatusContent, so they are the same switch, and
     * showMap switches back.
     */
    fun showEmptyState() = showStatusContent()
    fun showResolvableError(error: ResolvableApiException) = requestLocationResolution(error)
    /**
     * Moving the camera is done by showCurrentLocation, which also receives the check-in radius.
     */
    fun moveCamera(currentLocation: LatLng, checkInRadius: Double) = showCurrentLocation(currentLocation, checkInRadius)
    fun showRadius(location: LatLng, checkInRadius: Double) = showCheckInRadius(location, checkInRadius)
    /**
     * Each show alias below has a hide alias calling the matching hide method, so card visibility
     * is set in pairs.
     */
    fun showGooglePlayServicesAlert() = showCloseCard()
    fun hideGooglePlayServicesAlert() = hideCloseCard()
    fun showBothPermissionsDenied() = showSettingsCard()
    fun hideBothPermissionsDenied() = hideSettingsCard()
    fun showFinePermissionDenied() = showPermissionCard()
    fun hideFinePermissionDenied() = hidePermissionCard()
    fun showLoading() = showLoadingIndicator()
    fun hideLoading() = hideLoadingIndicator()
    fun showNetworkError() = showPrimaryCard()
    fun hideNetworkError() = hidePrimaryCard()
    fun showResolvableLocationError() = showCurrentLocationCard()
    fun hideResolvableLocationError() = hideCurrentLocationCard()
    fun showUnresolvableLocationError() = showCameraCard()
    fun hideUnresolvableLocationError() = hideCameraCard()
    fun showMap() = showMapContent()
    fun hideMap() = showStatusContent()
    /**
     * Showing the map controls disables the light status bar, and hiding them enables it.
     */
    fun showMapControls() = disableStatusBarLight()
    fun hideMapControls() = enableStatusBarLight()
    fun enableAcquirePointButton() = enableAcquireButton()
    fun disableAcquirePointButton() = disableAcquireButton()
}
