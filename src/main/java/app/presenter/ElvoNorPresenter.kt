/*
 * Works out which screen a check-in map should show and drives the view to match. Four
 * BehaviorSubjects hold the inputs: Google Play status, location permission, the camp-field fetch
 * result and the device location. bindPageState combines them through Page.resolveState into
 * pageState, and many subscriptions turn each Page into show or hide calls on the view. Lifecycle
 * callbacks and click handlers only push new values into those subjects or call the view and
 * LocationManager directly. start must run before events arrive, because only bindPageState
 * connects the subjects to the view.
 */
package app.presenter

import analytics.event.TapAllianceCfReadQrOnMapEvent
import usecase.EventTrackingUseCase
import logging.ErrorLogger
import app.repository.CampFieldsRepository
import app.ui.presenter.CheckInCampFieldPresenter
import app.ui.presenter.CheckInCampFieldView
import app.util.GeoUtils
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.maps.model.LatLng
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.BehaviorSubject
import jp.co.alvador.snowpeak.model.api.PointAcquirableCampField
import jp.co.alvador.snowpeak.model.api.PointAcquirableCampFieldsResponse
import jp.co.alvador.snowpeak.model.ui.CheckInCampFieldState
import jp.co.alvador.snowpeak.ui.location.LocationManager
import javax.inject.Inject

/**
 * Presenter whose screen output is derived from pageState, apart from a few direct view calls in
 * click and lifecycle handlers.
 */
class ElvoNorPresenter @Inject constructor(
    private val view: CheckInCampFieldView,
    private val eventTrackingUseCase: EventTrackingUseCase,
    private val campFieldsRepository: CampFieldsRepository,
    private val locationManager: LocationManager
) : CheckInCampFieldPresenter {

    /**
     * Holds the fetch subscription and every view subscription made in bindPageState; cleared in
     * onDestroyView and disposed in onDestroy.
     */
    private val disposables = CompositeDisposable()

    /**
     * Reads locationState only when a callback fires, so it is safe to declare before the subjects
     * as long as LocationManager does not call it during construction.
     */
    private val locationCallback: LocationManager.LocationListener = object : LocationManager.LocationListener {
        override fun onFailure(exception: Exception) {
            locationState.onNext(LocationState.Failure(exception))
        }

        override fun onLocationUpdate(locationUpdate: LocationManager.LocationUpdate) {
            locationState.onNext(LocationState.Updated(toLatLng(locationUpdate)))
        }

        // A cancelled update falls back to a one-shot getCurrentLocation request instead of
        // leaving locationState unchanged.
        override fun onCanceled() {
            startLocationUpdate()
        }
    }

    /**
     * Feeds a single location result or failure into locationState the same way the listener does,
     * so resolveState treats both sources alike.
     */
    private fun startLocationUpdate() {
        locationManager.getCurrentLocation(
            { locationUpdate ->
                locationState.onNext(LocationState.Updated(toLatLng(locationUpdate)))
            },
            { error ->
                locationState.onNext(LocationState.Failure(error))
            }
        )
    }

    /**
     * Does nothing unless the current page is Map; the QR reader is opened with the stored
     * location's coordinates.
     */
    private fun moveCameraToCurrentLocation() {
        val mapState = getCurrentPageState() as? Page.Map ?: return
        view.displayQrReader(
            CheckInCampFieldState.CameraStarting(
                mapState.currentLocation.latitude,
                mapState.currentLocation.longitude
            )
        )
    }

    /**
     * Pushes Loading before stopping, so resolveState keeps an existing Map page, or shows
     * Loading, until a new Updated value arrives.
     */
    private fun stopLocationUpdates() {
        locationState.onNext(LocationState.Loading)
        locationManager.stopUpdates()
    }

    /**
     * NotChecked is the default and, like Available, never blocks the page; only UpdateRequired
     * does.
     */
    private val googlePlayServicesState =
            BehaviorSubject.createDefault<GooglePlayState>(GooglePlayState.NotChecked)
    /**
     * NotRequired is treated like Granted by resolveState, so the map can appear before any
     * permission result arrives.
     */
    private val locationPermissionState =
            BehaviorSubject.createDefault<LocationPermissionState>(LocationPermissionState.NotRequired)
    private val pointsResultState =
            BehaviorSubject.createDefault<PointsResult>(PointsResult.Initial)
    /**
     * NoValue differs from Loading: with NoValue a finished fetch resolves to Initial, while
     * Loading keeps a Map page or shows Loading.
     */
    private val locationState =
            BehaviorSubject.createDefault<LocationState>(LocationState.NoValue)

    private val pageState =
            BehaviorSubject.createDefault<Page>(Page.Initial)

    /**
     * bindPageState must run before loadCampFields, otherwise the Loading and result values would
     * reach pageState with no view subscribers attached.
     */
    override fun start() {
        view.prepareView()
        bindPageState()
        loadCampFields()
    }

    override fun onStart() {
        view.startView()
        view.showPermissionRequest()
        locationManager.addLocationListener(locationCallback)
    }

    /**
     * Unlike pause, this stops updates without pushing Loading, so locationState keeps its last
     * value.
     */
    override fun onStop() {
        view.stopView()
        locationManager.removeLocationListener(locationCallback)
        locationManager.stopUpdates()
    }

    // Life-cycle Methods
    override fun pause() {
        stopLocationUpdates()
    }

    override fun onDestroyView() {
        // clear rather than dispose keeps the container usable if the view is bound again.
        disposables.clear()
        view.releaseView()
    }

    override fun onDestroy() {
        // After dispose, any later addTo on this container disposes the new subscription at once.
        disposables.dispose()
        locationManager.cancel()
    }

    override fun onClose() {
        view.close()
    }

    override fun onGooglePlayServicesAvailable() {
        googlePlayServicesState.onNext(GooglePlayState.Available)
    }

    override fun onGooglePlayServicesUpdateRequired() {
        googlePlayServicesState.onNext(GooglePlayState.UpdateRequired)
    }

    /**
     * Resets location to Loading before restarting updates so the page cannot resolve to a Map
     * from a stale location.
     */
    override fun onPermissionsGranted() {
        locationPermissionState.onNext(LocationPermissionState.Granted)
        view.hideCampFields()
        stopLocationUpdates()
        locationManager.startUpdates()
    }

    override fun onFinePermissionDenied() {
        locationPermissionState.onNext(LocationPermissionState.FineLocationDenied)
    }

    override fun onBothPermissionsDenied() {
        locationPermissionState.onNext(LocationPermissionState.BothLocationDenied)
    }

    override fun onRetryCampFields() {
        loadCampFields()
    }

    override fun onEmptyFields() {
        view.showEmptyState()
    }

    /**
     * Re-pushes BothLocationDenied so the page is recomputed and the denied state is shown again.
     */
    override fun onBothPermissionsRetry() {
        locationPermissionState.onNext(LocationPermissionState.BothLocationDenied)
    }

    override fun onLocationInfoClicked() {
        // Throws kotlin.Error, not an Exception, carrying the current page when the button is
        // pressed outside a resolvable location error.
        val error =
                (getCurrentPageState() as? Page.LocationError.Resolvable)?.error
                        ?: throw Error(
                                "位置情報ボタンはPageState.LocationError.Resolvableでしか押下できません pageState: ${pageState.value}"
                        )
        view.showResolvableError(error)
    }

    override fun onCurrentLocationClicked() {
        // Same guard as onLocationInfoClicked: any page other than Map throws Error.
        val mapState = getCurrentPageState() as? Page.Map ?: throw Error(
            "現在地ボタンはPageState.Mapでしか押下できません pageState: ${pageState.value}"
        )
        view.moveCamera(mapState.currentLocation, mapState.radius)
    }

    override fun onQrReaderClicked() {
        // Tracking happens before the page check, so the event is recorded even when no map is
        // showing.
        eventTrackingUseCase.track(TapAllianceCfReadQrOnMapEvent())
        moveCameraToCurrentLocation()
    }

    override fun onLocationResolutionSucceeded() {
        stopLocationUpdates()
        locationManager.startUpdates()
    }

    override fun onRequestPermissionClicked() {
        view.requestLocationPermissions()
    }

    override fun onSettingsClicked() {
        view.openAppSettings()
    }

    // Update Methods
    private fun updateGooglePlayServicesAlert(isGooglePlayServicesUnavailable: Boolean) {
        ErrorLogger.info("isGooglePlayServicesUnavailable $isGooglePlayServicesUnavailable")
        if (isGooglePlayServicesUnavailable) {
            view.showGooglePlayServicesAlert()
        } else {
            view.hideGooglePlayServicesAlert()
        }
    }

    private fun updateLocationPermissionDenied(isPermissionDenied: Boolean) {
        ErrorLogger.info("isBothLocationPermissionDenied $isPermissionDenied")
        if (isPermissionDenied) {
            view.showBothPermissionsDenied()
        } else {
            view.hideBothPermissionsDenied()
        }
    }

    private fun updateFineLocationPermission(isPermissionDenied: Boolean) {
        ErrorLogger.info("isFineLocationPermissionDenied $isPermissionDenied")
        if (isPermissionDenied) {
            view.showFinePermissionDenied()
        } else {
            view.hideFinePermissionDenied()
        }
    }

    private fun updateLoading(isLoading: Boolean) {
        ErrorLogger.info("isLoading $isLoading")
        if (isLoading) {
            view.showLoading()
        } else {
            view.hideLoading()
        }
    }

    private fun updateNetworkError(isNetworkError: Boolean) {
        ErrorLogger.info("isNetworkError $isNetworkError")
        if (isNetworkError) {
            view.showNetworkError()
        } else {
            view.hideNetworkError()
        }
    }

    private fun updateResolvableLocationError(isResolvableLocationError: Boolean) {
        ErrorLogger.info("isResolvableLocationError $isResolvableLocationError")
        if (isResolvableLocationError) {
            view.showResolvableLocationError()
        } else {
            view.hideResolvableLocationError()
        }
    }

    /**
     * Gives the view the ResolvableApiException itself, so it can start that exception's
     * resolution flow.
     */
    private fun updateResolvableLocationErrorMessage(resolvableError: Page.LocationError.Resolvable) {
        view.showResolvableError(resolvableError.error)
    }

    private fun updateUnresolvableLocationError(isUnresolvableLocationError: Boolean) {
        ErrorLogger.info("isUnResolvableLocationError $isUnresolvableLocationError")
        if (isUnresolvableLocationError) {
            view.showUnresolvableLocationError()
        } else {
            view.hideUnresolvableLocationError()
        }
    }

    /**
     * Controls are shown after the map and hidden before it.
     */
    private fun updateMapViewVisibility(isMapViewVisible: Boolean) {
        ErrorLogger.info("isMapViewVisible $isMapViewVisible")
        if (isMapViewVisible) {
            view.showMap()
            view.showMapControls()
        } else {
            view.hideMapControls()
            view.hideMap()
        }
    }

    /**
     * Nearby means within radius of at least one field; then the QR reader opens instead of moving
     * the camera and drawing fields.
     */
    private fun updateMapState(mapState: Page.Map) {
        if (mapState.isNearby) {
            moveCameraToCurrentLocation()
        } else {
            view.moveCamera(mapState.currentLocation, mapState.radius)
            view.showCampFields(mapState.items)
        }
    }

    /**
     * Runs for every Map emission, so the radius drawing follows each new location.
     */
    private fun updateMapCamera(mapState: Page.Map) {
        view.showRadius(mapState.currentLocation, mapState.radius)
    }

    private fun updateAcquirePointButton(isAcquirePointButtonEnable: Boolean) {
        if (isAcquirePointButtonEnable) {
            view.enableAcquirePointButton()
        } else {
            view.disableAcquirePointButton()
        }
    }

    /**
     * Only LocationError and NetworkError pages are logged as errors; every other page is ignored.
     */
    private fun logPageErrors(page: Page) {
        when (page) {
            is Page.LocationError -> ErrorLogger.error("LocationError: ${page.error}")
            is Page.NetworkError -> ErrorLogger.error("NetworkError: ${page.error}")
            else -> {}
        }
    }

    private fun loadCampFields() {
        // Pushing Loading first makes resolveState keep a Map page during a retry or otherwise
        // show Loading.
        pointsResultState.onNext(PointsResult.Loading)

        // Results are moved to the main thread before they reach pointsResultState, so pageState
        // and the view subscriptions run there.
        campFieldsRepository.fetchPointAcquirableCampFields()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onSuccess = ::onCampFieldsLoaded, onError = ::onCampFieldsError
                )
                .addTo(disposables)
    }

    private fun onCampFieldsLoaded(response: PointAcquirableCampFieldsResponse) =
            pointsResultState.onNext(PointsResult.Success(response))

    private fun onCampFieldsError(throwable: Throwable) =
            pointsResultState.onNext(PointsResult.Failure(throwable))

    private fun bindPageState() {
        // All four sources are BehaviorSubjects, so this emits as soon as it subscribes; with the
        // defaults the first page is Initial.
        Observables.combineLatest(
                        googlePlayServicesState,
                        locationPermissionState,
                        pointsResultState,
                        locationState
                ) { googlePlayState,
                    permissionState,
                    pointsResult,
                    locationState ->
                    Page.resolveState(
                            googlePlayServicesState = googlePlayState,
                            locationPermissionState = permissionState,
                            pointAcquirableCampFieldsResult = pointsResult,
                            locationState = locationState,
                            currentPageState = getCurrentPageState()
                    )
                }
                .subscribe(pageState)

        // Every flag mapping below receives pageState's current value on subscription, so each
        // view element is set once at bind time.
        subscribeOnMain(pageState.map(Page::isGooglePlayUnavailable), ::updateGooglePlayServicesAlert).addTo(disposables)

        subscribeOnMain(pageState.map(Page::isPermissionDenied), ::updateLocationPermissionDenied).addTo(disposables)

        subscribeOnMain(pageState.map(Page::isFineLocationDenied), ::updateFineLocationPermission).addTo(disposables)

        subscribeOnMain(pageState.map(Page::isLoading), ::updateLoading).addTo(disposables)

        subscribeOnMain(pageState.map(Page::isNetworkError), ::updateNetworkError).addTo(disposables)

        subscribeOnMain(pageState.map(Page::isResolvableLocationError), ::updateResolvableLocationError)
                .addTo(disposables)

        // Repeats the resolvable error message on every Resolvable emission, not only when the
        // page changes.
        subscribeOnMain(
                pageState
                        .filter { it is Page.LocationError.Resolvable }
                        .map {
                            it as Page.LocationError.Resolvable
                        },
                ::updateResolvableLocationErrorMessage
        )
                .addTo(disposables)

        subscribeOnMain(
                pageState.map(Page::isUnresolvableLocationError), ::updateUnresolvableLocationError
        )
                .addTo(disposables)

        subscribeOnMain(pageState.map(Page::isMapVisible), ::updateMapViewVisibility)
                .addTo(disposables)

        // take(1) limits the camera move and field drawing to the first Map page; later Map pages
        // only update the radius and the button.
        subscribeOnMain(
                pageState
                        .filter { it is Page.Map }
                        .map { it as Page.Map }
                        .take(1),
                ::updateMapState
        )
                .addTo(disposables)

        subscribeOnMain(
                pageState
                        .filter { it is Page.Map }
                        .map { it as Page.Map },
                ::updateMapCamera
        )
                .addTo(disposables)

        subscribeOnMain(
                pageState
                        .filter { it is Page.Map }
                        .map { it as Page.Map }
                        .map { it.isAcquirePointButtonEnabled },
                ::updateAcquirePointButton
        )
                .addTo(disposables)

        // Logs every page, so the same error is logged again whenever an unrelated input re-emits.
        subscribeOnMain(pageState, ::logPageErrors).addTo(disposables)
    }

    /**
     * requireNotNull throws IllegalArgumentException only if pageState has no value, which for a
     * BehaviorSubject happens after it terminates.
     */
    fun getCurrentPageState(): Page = requireNotNull(pageState.value)

    /**
     * Only UpdateRequired changes the page; the other two states fall through in resolveState.
     */
    sealed class GooglePlayState {
        object Available : GooglePlayState()

        object NotChecked : GooglePlayState()

        object UpdateRequired : GooglePlayState()
    }

    sealed class LocationPermissionState {
        object BothLocationDenied : LocationPermissionState()

        object FineLocationDenied : LocationPermissionState()

        object Granted : LocationPermissionState()

        object NotRequired : LocationPermissionState()
    }

    /**
     * Failure can wrap a ResolvableApiException, which resolveState separates into a Resolvable
     * page.
     */
    sealed class LocationState {
        data class Failure(val error: Exception) : LocationState()

        object NoValue : LocationState()

        object Loading : LocationState()

        data class Updated(val location: LatLng) : LocationState()
    }

    /**
     * Each flag is a plain type test, so a given page makes at most one of them true.
     */
    sealed class Page {
        val isPermissionDenied: Boolean
            get() = this is BothPermissionDenied

        val isFineLocationDenied: Boolean
            get() = this is FinePermissionDenied

        val isGooglePlayUnavailable: Boolean
            get() = this is GooglePlayServicesUnavailable

        val isLoading: Boolean
            get() = this is Loading

        val isMapVisible: Boolean
            get() = this is Map

        val isNetworkError: Boolean
            get() = this is NetworkError

        val isResolvableLocationError: Boolean
            get() = this is LocationError.Resolvable

        val isUnresolvableLocationError: Boolean
            get() = this is LocationError.UnResolvable

        object BothPermissionDenied : Page()

        object FinePermissionDenied : Page()

        object GooglePlayServicesUnavailable : Page()

        object Initial : Page()

        object Loading : Page()

        sealed class LocationError : Page() {
            abstract val error: Exception

            /**
             * Holds the exception type the view needs for showResolvableError.
             */
            data class Resolvable(override val error: ResolvableApiException) : LocationError()

            data class UnResolvable(override val error: Exception) : LocationError()
        }

        data class Map(
            val response: PointAcquirableCampFieldsResponse,
            val currentLocation: LatLng
        ) : Page() {
            /**
             * radius and items are body properties, so equals and hashCode of Map compare only
             * response and currentLocation.
             */
            val radius: Double = response.checkInRadius

            val items: List<PointAcquirableCampField> = response.items

            // True when the current location lies within the check-in radius of any camp field
            val isNearby: Boolean by lazy {
                // For example, with radius 100 a field that GeoUtils.distance puts at 80 makes
                // isNearby true, while 120 for every field gives false; an empty item list is
                // always false.
                items.any {
                    GeoUtils.distance(currentLocation, LatLng(it.latitude, it.longitude)) <= radius
                }
            }

            /**
             * Mirrors isNearby, so the button is enabled exactly when the QR reader opens instead
             * of the field list.
             */
            val isAcquirePointButtonEnabled: Boolean
                get() = isNearby
        }

        data class NetworkError(val error: Throwable) : Page()

        companion object {
            // Earlier checks take precedence over later ones
            fun resolveState(
                googlePlayServicesState: GooglePlayState,
                locationPermissionState: LocationPermissionState,
                pointAcquirableCampFieldsResult: PointsResult,
                locationState: LocationState,
                currentPageState: Page
            ): Page {
                // Checks run in a fixed order: Play services, permission denials, location
                // failure, fetch failure, then readiness.
                if (googlePlayServicesState is GooglePlayState.UpdateRequired) {
                    return GooglePlayServicesUnavailable
                }
                if (locationPermissionState is LocationPermissionState.BothLocationDenied) {
                    return BothPermissionDenied
                }
                if (locationPermissionState is LocationPermissionState.FineLocationDenied) {
                    return FinePermissionDenied
                }
                // A location failure outranks a fetch failure, so a network error stays hidden
                // while location fails.
                if (locationState is LocationState.Failure) {
                    val error = locationState.error
                    if (error is ResolvableApiException) {
                        return LocationError.Resolvable(error)
                    }
                    return LocationError.UnResolvable(error)
                }
                if (pointAcquirableCampFieldsResult is PointsResult.Failure) {
                    return NetworkError(pointAcquirableCampFieldsResult.error)
                }
                // Reached only when neither input is Loading. For example, Success with location
                // Updated gives Map, while Success with NoValue gives Initial.
                if (pointAcquirableCampFieldsResult !is PointsResult.Loading && locationState !is LocationState.Loading) {
                    if (pointAcquirableCampFieldsResult is PointsResult.Success && locationState is LocationState.Updated) {
                        return Map(pointAcquirableCampFieldsResult.value, locationState.location)
                    }
                    return Initial
                }
                // When an input is reloading, a Map page stays on screen. For example, a retry
                // sets points to Loading while location is Updated, and the old Map is kept.
                if (currentPageState is Map) {
                    return currentPageState
                }
                return Loading
            }
        }
    }

    /**
     * Initial and Loading both differ from Success; only Loading keeps a Map page or produces a
     * Loading page.
     */
    sealed class PointsResult {
        data class Failure(val error: Throwable) : PointsResult()

        object Initial : PointsResult()

        object Loading : PointsResult()

        data class Success(val value: PointAcquirableCampFieldsResponse) : PointsResult()
    }
}
