/*
 * Shows nearby stores on a map and in a list, and checks the user in at a tapped store.
 * onViewCreated checks Play services and wires the click handlers. onResume calls requestLocation
 * unless a permission request was refused. With fine location granted, requestLocation subscribes
 * once per view to the controller's store and check-in-state streams, each paired with the map,
 * and starts location tracking; without it, it asks for permissions, and
 * onRequestPermissionsResult loops back into it. The flags viewModelSubscribed, checkingIn and
 * permissionDenied coordinate these paths, and onPause stops location updates until the next
 * resume.
 */
package jp.co.alvador.snowpeak.ui.fragment

import app.ui.adapter.StoreAdapter2
import app.analytics.AnalyticsEvent
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import autodispose2.androidx.lifecycle.autoDispose
import autodispose2.autoDispose
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.collections.MarkerManager
import ui.dimen.DividerItemDecoration
import app.ui.dialog.CheckInOnBoardingDialog
import app.ui.dialog.CheckInSuccessDialog
import app.ui.dialog.MessageDialog
import app.ui.dialog.BarcodeDialogFragment as UpdateRequiredDialog
import extension.setSafeOnClickListener
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.databinding.FragmentCheckInBinding
import jp.co.alvador.snowpeak.model.BlockAppUsage
import jp.co.alvador.snowpeak.model.Store
import jp.co.alvador.snowpeak.model.api.CheckInResult
import jp.co.alvador.snowpeak.model.data.isGrantedOrExpired
import jp.co.alvador.snowpeak.model.ui.CheckInLocationState
import jp.co.alvador.snowpeak.model.ui.NearbyStores
import jp.co.alvador.snowpeak.model.ui.ResolvingLocationSettingsAcceptance
import jp.co.alvador.snowpeak.ui.activity.BlockAppUsageActivity
import jp.co.alvador.snowpeak.ui.activity.CheckInHistoryActivity
import jp.co.alvador.snowpeak.ui.activity.StoreMapActivity
import listener.ItemClickListener
import org.threeten.bp.LocalDateTime
import provider.PackageUriProvider
import app.repository.LocationRepository
import app.repository.TokenSetRepository
import retrofit2.HttpException
import io.reactivex.rxjava3.kotlin.Observables
import timber.log.Timber
import analytics.event.TapAllianceCfPointDetailOnCheckinEvent
import usecase.EventTrackingUseCase
import app.util.NetworkStatus
import util.applyWindowInsets
import app.util.requireValue
import app.util.subscribeCompletableBy
import app.util.subscribeNextErrorBy
import app.util.subscribeSuccessBy
import util.toVisibility
import viewbinding.viewBinding
import app.checkin.CheckInLocationController
import app.checkin.StartupChecker
import java.util.concurrent.CancellationException
import javax.inject.Inject

/**
 * Passes fragment_check_in to the base class as its layout, and the binding below is bound to that
 * view; onRetry and onCancel implement PageActionListener.
 */
class CheckInFragment : CheckInFragmentBase(R.layout.fragment_check_in), PageActionListener {

    /**
     * Created once per fragment instance, so it outlives the view: onDestroyView detaches it and
     * clears its listeners, and setupStoreList attaches it again to each new view.
     */
    private val storeAdapter = StoreAdapter2()

    private val binding by viewBinding(FragmentCheckInBinding::bind)

    /**
     * Despite its name this is a CheckInLocationController; it supplies the store fetch, the
     * nearbyStores and checkInState streams, the accuracy radius, check-in and location tracking.
     */
    @Inject
    lateinit var viewModel: CheckInLocationController

    @Inject
    lateinit var repository: LocationRepository

    @Inject
    lateinit var tokenSetRepository: TokenSetRepository

    @Inject
    lateinit var networkChecker: NetworkStatus

    @Inject
    lateinit var analyticsEvent: AnalyticsEvent

    @Inject
    lateinit var eventTrackingUseCase: EventTrackingUseCase

    @Inject
    lateinit var packageUriProvider: PackageUriProvider

    /**
     * A StartupChecker, observed on every resume to redirect to BlockAppUsageActivity when usage
     * is blocked.
     */
    @Inject
    lateinit var blockAppUsageViewModel: StartupChecker

    /**
     * Looked up lazily, on first use of mapObservable; checkNotNull throws if no child fragment
     * has id map, and the cast fails if it is another type.
     */
    private val mapFragment: SupportMapFragment by lazy {
        checkNotNull(childFragmentManager.findFragmentById(R.id.map)) as SupportMapFragment
    }
    /**
     * Held by lazy, so all three map subscriptions in subscribeToViewModel share this one
     * Observable instance.
     */
    private val mapObservable: Observable<GoogleMap> by lazy { mapFragment.getGoogleMapFlow() }

    /**
     * The last accuracy circle drawn; updateMyLocation removes it before adding a new one, so at
     * most one is on the map.
     */
    private var accuracyCircle: Circle? = null
    /**
     * The marker collection from the latest redraw, cleared before the next one; set to null in
     * onDestroyView because it belongs to the old view's map.
     */
    private var storeMarkers: MarkerManager.Collection? = null
    /**
     * Lets requestLocation run on every resume without stacking duplicate subscriptions;
     * onDestroyView resets it so a recreated view subscribes again.
     */
    private var viewModelSubscribed = false
    /**
     * True from the start of checkIn until success or an HTTP error; while it is true, a list tap
     * only resets it instead of starting another check-in.
     */
    private var checkingIn = false
    /**
     * Set when a permission request comes back refused or incomplete; while it is true, onResume
     * skips requestLocation, so the permission prompt is not repeated on every resume.
     */
    private var permissionDenied = false

    /**
     * Registered in a property initializer, which runs before the fragment is created, as the
     * Activity Result API requires; the result from the app details screen goes to
     * onSettingsResult.
     */
    private val settingsLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        StartActivityForResult(),
        ::onSettingsResult
    )

    /**
     * Launched by onResolvableError with the location-settings resolution; its result goes to
     * onResolutionResult.
     */
    private val resolutionLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(
            StartIntentSenderForResult(),
            ::onResolutionResult
        )

    /**
     * Zoom 16 gives a close street-level view around the user's position.
     */
    private fun moveCameraTo(googleMap: GoogleMap, location: LatLng) {
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(location, 16f))
    }

    /**
     * Zoom 4 gives a wide view around DEFAULT_LOCATION, used when no position is available or the
     * network is down.
     */
    private fun moveCameraToDefault(googleMap: GoogleMap) {
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(DEFAULT_LOCATION, 4f))
    }

    /**
     * Passed to observeUsage as a function reference, so the checker reads the current time on
     * demand rather than once.
     */
    private fun currentTime(): LocalDateTime = LocalDateTime.now()

    /**
     * Does nothing when the fragment has no host activity, because of the activity?. call.
     */
    private fun openStoreMap(it: View) {
        activity?.apply {
            startActivity(Intent(this, StoreMapActivity::class.java), null)
        }
    }

    /**
     * Same pattern as openStoreMap, but opens the check-in history screen.
     */
    private fun openCheckInHistory(it: View) {
        activity?.apply {
            startActivity(Intent(this, CheckInHistoryActivity::class.java), null)
        }
    }

    /**
     * Action button of the permission-denied message; the user grants location in system settings,
     * and the return goes through onSettingsResult.
     */
    private fun onOpenSettingsClick(view: View) {
        openAppSettings()
    }

    /**
     * Action of the empty-stores message; the same navigation as openStoreMap.
     */
    private fun onStoreMapClick(view: View) {
        activity?.apply {
            startActivity(Intent(this, StoreMapActivity::class.java), null)
        }
    }

    /**
     * Same body as onRetryClick: records the analytics event, then shows the onboarding dialog.
     */
    private fun onEmptyBannerClick(it: View) {
        eventTrackingUseCase.track(TapAllianceCfPointDetailOnCheckinEvent())
        showPermissionDialog()
    }

    /**
     * Ignored while offline. Stops the running updates first, so requestLocation restarts tracking
     * rather than adding to it.
     */
    private fun onLocationRetryClick(view: View) {
        if (!networkChecker.isConnected()) return
        viewModel.stopLocationUpdates()
        requestLocation()
    }

    /**
     * Opens this app's details page in system settings, using the package URI from
     * packageUriProvider.
     */
    private fun openAppSettings() {
        val settingsIntent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            packageUriProvider.getPackageUri()
        ).apply { addCategory(Intent.CATEGORY_DEFAULT) }
        settingsLauncher.launch(settingsIntent)
    }

    /**
     * On RESULT_OK, require throws IllegalArgumentException if fine location is not granted. It
     * stores ACCEPTED, so later requestLocation calls pass false to startLocationTracking, then
     * restarts tracking with true. RESULT_CANCELED stores DENIED, which requestLocation turns into
     * true; other result codes change nothing.
     */
    private fun onResolutionResult(it: ActivityResult) {
        when (it.resultCode) {
            Activity.RESULT_OK -> {
                require(
                    checkPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                ) { "permission for ACCESS_FINE_LOCATION is required" }
                repository.resolvingLocationSettingsAcceptance = ResolvingLocationSettingsAcceptance.ACCEPTED
                viewModel.requestLastLocation()
                viewModel.startLocationTracking(true, ::onResolutionError)
            }
            Activity.RESULT_CANCELED ->
                repository.resolvingLocationSettingsAcceptance = ResolvingLocationSettingsAcceptance.DENIED
        }
        // Runs for every result code: offline, the network-error panel replaces the list.
        if (!networkChecker.isConnected()) {
            showPermissionDeniedState()
        }
    }

    private fun onResolutionError(error: ResolvableApiException) {
    }

    /**
     * Turns off the my-location button and the zoom and scroll gestures, so the map stays where
     * moveCameraTo and moveCameraToDefault put it.
     */
    private fun configureMapGestures(googleMap: GoogleMap) {
        googleMap.uiSettings.apply {
            isMyLocationButtonEnabled = false
            isZoomGesturesEnabled = false
            isScrollGesturesEnabled = false
        }
    }

    /**
     * Does nothing if the overlay is already hidden. GONE is set in onAnimationEnd rather than at
     * once, so the overlay stays on screen for the whole fade.
     */
    private fun hideLoadingIndicator() {
        if (binding.loadingLayout.isVisible) {
            val fadeOut = AnimationUtils.loadAnimation(requireContext(), R.anim.fade_out)
            fadeOut.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}
                override fun onAnimationEnd(animation: Animation?) {
                    binding.loadingLayout.visibility = View.GONE
                }
                override fun onAnimationRepeat(animation: Animation?) {}
            })
            binding.loadingLayout.startAnimation(fadeOut)
        }
    }

    /**
     * Runs from onViewCreated for each new view, adding the divider and reattaching the shared
     * adapter.
     */
    private fun setupStoreList() {
        val divider = DividerItemDecoration(requireContext(), R.drawable.storelist_divider)
        binding.storeList.addItemDecoration(divider)
        binding.storeList.adapter = storeAdapter
        storeAdapter.setClickListener(object : ItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // Shown at once on tap; each branch below, or the check-in callbacks, hides it
                // again.
                binding.checkInProgress.visibility = View.VISIBLE
                // Checks the stored access token with isGrantedOrExpired before any check-in;
                // otherwise MessageDialog is shown and nothing is sent.
                if (tokenSetRepository.getTokenSet().accessToken.isGrantedOrExpired()) {
                    val store = storeAdapter.getItem(position)
                    // A tap while a check-in is pending only resets the pending state.
                    if (checkingIn) {
                        checkingIn = false
                        binding.checkInProgress.visibility = View.GONE
                    } else {
                        checkIn(store)
                    }
                } else {
                    MessageDialog.show(childFragmentManager)
                    binding.checkInProgress.visibility = View.GONE
                }
            }
        })
        // A banner inside the list leads to the same tracking event and onboarding dialog as the
        // empty-state banner.
        storeAdapter.setOnCheckInBannerClickListener {
            onRetryClick()
        }
    }

    private fun onRetryClick() {
        eventTrackingUseCase.track(TapAllianceCfPointDetailOnCheckinEvent())
        showPermissionDialog()
    }

    /**
     * Called on every requestLocation. It shows the loading overlay and triggers fetchStores; the
     * completion is ignored and errors are only logged. The overlay is hidden by the nearbyStores
     * subscribers. This chain is disposed by the fragment's lifecycle, not the view's.
     */
    private fun observeLocationState() {
        binding.loadingLayout.visibility = View.VISIBLE
        viewModel.fetchStores()
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(AndroidLifecycleScopeProvider.from(this))
            .subscribeCompletableBy(
                {},
                { e -> Timber.e(e) }
            )
    }

    /**
     * All four subscriptions end at the view's ON_DESTROY. storesViewModel is a chain that is
     * subscribed twice, so its doOnError runs once in each of the two subscriptions.
     */
    private fun subscribeToViewModel() {
        val storesViewModel: Observable<NearbyStores> = viewModel.nearbyStores
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError {
                // A CancellationException is not reported, so only real load failures show the
                // toast.
                if (it !is CancellationException) {
                    showToast(R.string.nearby_stores_load_failed)
                }
            }
        // take(1) makes the gesture setup run once per view, however many times the map stream
        // emits.
        val googleMapViewModel =
            mapObservable.take(1L).observeOn(AndroidSchedulers.mainThread())

        googleMapViewModel
            .autoDispose(viewLifecycleOwner, Lifecycle.Event.ON_DESTROY)
            .subscribeNextErrorBy(
                ::onGoogleMapReady,
                ::logMapError
            )
        // The destructuring takes NearbyStores' first component, the List<Store> that
        // showNearbyStores expects.
        storesViewModel
            .map { (stores) -> stores }
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(viewLifecycleOwner, Lifecycle.Event.ON_DESTROY)
            .subscribeNextErrorBy(
                {
                    hideLoadingIndicator()
                    showNearbyStores(it)
                },
                ::onNearbyStoresError
            )

        // combineLatest emits only after both the map and the stores have emitted, then again on
        // each new value from either, so the markers are redrawn for every stores update.
        Observables.combineLatest(mapObservable, storesViewModel)
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(viewLifecycleOwner, Lifecycle.Event.ON_DESTROY)
            .subscribeNextErrorBy(
                ::onMapStoresUpdate,
                ::logStoresError
            )

        // Pairs the map with each check-in location state; updateLocationOf picks the camera and
        // panel to show from the state's type.
        Observables.combineLatest(mapObservable, viewModel.checkInState)
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(viewLifecycleOwner, Lifecycle.Event.ON_DESTROY)
            .subscribeNextErrorBy(
                ::updateLocationOf,
                ::logLocationError
            )
    }

    private fun onGoogleMapReady(it: GoogleMap) {
        configureMapGestures(it)
    }

    private fun logMapError(it: Throwable) = Timber.e(it)

    /**
     * The loading overlay is hidden on failure too, so it never stays up; offline, the network
     * panel is shown as well.
     */
    private fun onNearbyStoresError(it: Throwable) {
        hideLoadingIndicator()
        Timber.e(it)
        if (!networkChecker.isConnected()) {
            showPermissionDeniedState()
        }
    }

    private fun onMapStoresUpdate(it: Pair<GoogleMap, NearbyStores>) {
        val (googleMap, nearbyStores) = it
        googleMap.updateMapMarkers(nearbyStores)
    }

    /**
     * LocationAvailable moves the camera and the accuracy circle, LocationUnavailable shows its
     * message, and NetworkUnavailable shows the wide default view with the network-error panel.
     */
    private fun updateLocationOf(it: Pair<GoogleMap, CheckInLocationState>) {
        val (googleMap, checkInLocationState) = it
        when (checkInLocationState) {
            is CheckInLocationState.LocationAvailable -> {
                googleMap.updateMyLocation(checkInLocationState.location)
            }
            is CheckInLocationState.LocationUnavailable -> {
                googleMap.showLocationUnavailable()
            }
            is CheckInLocationState.NetworkUnavailable -> {
                moveCameraToDefault(googleMap)
                showPermissionDeniedState()
            }
        }
    }

    private fun logLocationError(it: Throwable) = Timber.e(it)

    private fun logStoresError(it: Throwable) = Timber.e(it)

    /**
     * Despite its name, this leaves only the network-error message visible in the container and
     * hides the list and every other message.
     */
    private fun showPermissionDeniedState() {
        hideLoadingIndicator()
        binding.messageContainer.visibility = View.VISIBLE
        binding.locationUnavailable.messageView.visibility = View.GONE
        binding.permissionDenied.messageView.visibility = View.GONE
        binding.emptyStoresLayout.visibility = View.GONE
        binding.storeList.visibility = View.GONE
        binding.networkError.messageView.visibility = View.VISIBLE
    }

    /**
     * The tag check keeps repeated taps from stacking a second onboarding dialog.
     */
    private fun showPermissionDialog() {
        val tag = CheckInOnBoardingDialog.getClassName()
        if (!hasDialogFragment(tag))
            CheckInOnBoardingDialog.show(childFragmentManager, tag)
    }

    /**
     * Hides the loading overlay at once, without a fade, and leaves only the location-unavailable
     * message visible.
     */
    private fun GoogleMap.showLocationUnavailable() {
        moveCameraToDefault(this)
        binding.loadingLayout.visibility = View.GONE
        binding.messageContainer.visibility = View.VISIBLE
        binding.emptyStoresLayout.visibility = View.GONE
        binding.storeList.visibility = View.GONE
        binding.networkError.messageView.visibility = View.GONE
        binding.locationUnavailable.messageView.visibility = View.VISIBLE
        binding.permissionDenied.messageView.visibility = View.GONE
    }

    /**
     * With granted true, this only hides the permission-denied message. With false it shows that
     * message, but offline showPermissionDeniedState hides it again, so the network error takes
     * priority.
     */
    private fun updateLocationViews(granted: Boolean) {
        binding.permissionDenied.messageView.visibility = (!granted).toVisibility()
        if (!granted) {
            binding.messageContainer.visibility = View.VISIBLE
            if (!networkChecker.isConnected()) {
                showPermissionDeniedState()
                return
            }
            binding.networkError.messageView.visibility = View.GONE
        }
    }

    /**
     * A negative radius skips the circle, so only the my-location dot shows. A radius of 25 draws
     * a circle of 25 m, as CircleOptions takes meters, with no stroke. This is reached only
     * through checkInState, which is subscribed after the permission check.
     */
    private fun GoogleMap.updateMyLocation(location: LatLng) {
        Timber.d("updateGoogleMap: $location")
        isMyLocationEnabled = true
        accuracyCircle?.remove()
        if (viewModel.radius >= 0) {
            accuracyCircle = addCircle(
                CircleOptions()
                    .radius(viewModel.radius.toDouble())
                    .strokeWidth(0F)
                    .fillColor(ContextCompat.getColor(requireContext(), R.color.location_accuracy))
                    .center(location)
            )
        }
        moveCameraTo(this, location)
    }

    /**
     * Each call clears the old collection and builds a new MarkerManager collection. For example,
     * two stores that can check in and one that cannot give two ready icons and one not-ready
     * icon.
     */
    private fun GoogleMap.updateMapMarkers(nearbyStores: NearbyStores) {
        storeMarkers?.clear()
        with(MarkerManager(this).newCollection().also { storeMarkers = it }) {
            Timber.d("updateMapMarkers: ${nearbyStores.storesCanCheckIn}, ${nearbyStores.storesCannotCheckIn}")
            nearbyStores.storesCanCheckIn.map {
                MarkerOptions()
                    .position(it.location)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.store_ready_icon))
            }.forEach { addMarker(it) }
            nearbyStores.storesCannotCheckIn.map {
                MarkerOptions()
                    .position(it.location)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.store_no_ready_icon))
            }.forEach { addMarker(it) }
        }
    }

    /**
     * Returns true only for SUCCESS. A user-resolvable error also shows the Play services dialog
     * with request code 0, but still returns false.
     */
    private fun checkGooglePlayServices(): Boolean {
        val apiAvailability = GoogleApiAvailability.getInstance()
        val resultCode = apiAvailability.isGooglePlayServicesAvailable(requireContext())

        if (resultCode == ConnectionResult.SUCCESS) {
            return true
        } else if (apiAvailability.isUserResolvableError(resultCode)) {
            apiAvailability.getErrorDialog(requireActivity(), resultCode, 0)?.show()
        }
        return false
    }

    /**
     * The adapter is cleared first, and notifyDataSetChanged runs after either branch, so an empty
     * result also empties the list while the empty-stores layout takes its place.
     */
    private fun showNearbyStores(it: List<Store>) {
        Timber.d("updateNearbyStores: $it")
        binding.storeList.visibility = View.VISIBLE
        binding.networkError.messageView.visibility = View.GONE
        binding.checkInProgress.visibility = View.GONE
        storeAdapter.clearItems()
        if (it.isEmpty()) {
            binding.messageContainer.visibility = View.VISIBLE
            binding.emptyStoresLayout.visibility = View.VISIBLE
            binding.storeList.visibility = View.GONE
            binding.networkError.messageView.visibility = View.GONE
            binding.locationUnavailable.messageView.visibility = View.GONE
            binding.permissionDenied.messageView.visibility = View.GONE
        } else {
            binding.messageContainer.visibility = View.GONE
            binding.storeList.visibility = View.VISIBLE
            binding.emptyStoresLayout.visibility = View.GONE
            storeAdapter.addItems(it)
        }
        storeAdapter.notifyDataSetChanged()
    }

    /**
     * checkingIn is set before the request starts. The request runs on the io scheduler, its
     * result is handled on the main thread, and it is disposed when the view is destroyed.
     */
    private fun checkIn(store: Store) {
        checkingIn = true
        viewModel.checkIn(store.number)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(viewLifecycleOwner, Lifecycle.Event.ON_DESTROY)
            .subscribeSuccessBy(
                { onCheckInSuccess(store, it) },
                ::onCheckInError
            )
    }

    /**
     * Marks the store as checked in locally and refreshes the list so its row re-renders, then
     * logs the check-in to analytics.
     */
    private fun onCheckInSuccess(store: Store, it: CheckInResult) {
        Timber.d("givenPoint: ${it.givenPoint}")
        CheckInSuccessDialog.show(childFragmentManager, store.name)
        checkingIn = false
        binding.checkInProgress.visibility = View.GONE
        store.checkedIn = true
        storeAdapter.notifyDataSetChanged()
        analyticsEvent.logExecCheckin(store.name, store.number)
    }

    /**
     * HTTP 412 opens UpdateRequiredDialog, and other HTTP codes show a toast. Only HTTP errors
     * clear checkingIn; any other throwable leaves it true, so the next tap takes the reset branch
     * in setupStoreList.
     */
    private fun onCheckInError(throwable: Throwable) {
        Timber.e(throwable)
        binding.checkInProgress.visibility = View.GONE
        if (throwable is HttpException) {
            if (throwable.code() == 412) {
                UpdateRequiredDialog.show(childFragmentManager)
            } else {
                showToast(R.string.check_in_failed_message_toast)
            }
            checkingIn = false
        }
    }

    /**
     * Runs whatever the settings screen returns: it rechecks the permission through
     * requestLocation, and offline it shows the network panel.
     */
    private fun onSettingsResult(it: ActivityResult) {
        requestLocation()
        if (networkChecker.isConnected().not()) {
            showPermissionDeniedState()
        }
    }

    private fun requestLocation() {
        // Runs on every resume and after every settings or permission result. The map, stores and
        // location subscriptions are started only once per view.
        if (checkPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            if (!viewModelSubscribed) {
                viewModelSubscribed = true
                subscribeToViewModel()
            }
            // Runs on every call, so each resume triggers a new store fetch and shows the loading
            // overlay.
            observeLocationState()
            updateLocationViews(true)
            viewModel.requestLastLocation()
            // Passes true only when the stored acceptance is DENIED; otherwise false.
            viewModel.startLocationTracking(
                repository.resolvingLocationSettingsAcceptance == ResolvingLocationSettingsAcceptance.DENIED,
                ::onResolvableError
            )
            binding.buttonFindStores.visibility = View.VISIBLE
        } else {
            updateLocationViews(false)
            // When the system says to show a rationale, only the toast is shown and no prompt
            // appears; otherwise both location permissions are requested under
            // REQUEST_CODE_PERMISSION.
            if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                showToast(R.string.location_permission_denied_message)
            } else {
                requestPermissions(LOCATION_PERMISSIONS, REQUEST_CODE_PERMISSION)
            }
        }
    }

    /**
     * Launches the resolution only when the status carries one; otherwise the error is dropped.
     */
    private fun onResolvableError(e: ResolvableApiException) {
        val status = e.status
        if (status.hasResolution()) {
            val intentSender = status.resolution.requireValue().intentSender
            resolutionLauncher.launch(IntentSenderRequest.Builder(intentSender).build())
        }
    }

    /**
     * Only stops location updates; a restart comes from the next requestLocation.
     */
    override fun onRetry() {
        viewModel.stopLocationUpdates()
    }

    /**
     * Detaches the shared adapter and its listeners from the old view, resets the subscription
     * flag and drops the markers of the old map, so the next view starts from scratch.
     */
    override fun onDestroyView() {
        storeAdapter.clearListeners()
        binding.storeList.adapter = null
        viewModelSubscribed = false
        storeMarkers = null
        super.onDestroyView()
    }

    /**
     * Tracking is stopped here and restarted by requestLocation in onResume.
     */
    override fun onPause() {
        super.onPause()
        viewModel.stopLocationUpdates()
    }

    /**
     * For 1001, a result array of a different size is taken as a refusal; Android returns empty
     * arrays when the request is interrupted. The indexes come from LOCATION_PERMISSIONS: fine at
     * 0, coarse at 1. For 1002, firstOrNull is null on an empty result, which also counts as
     * refused.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            REQUEST_CODE_PERMISSION -> {
                if (grantResults.size != LOCATION_PERMISSIONS.size) {
                    permissionDenied = true
                    return
                }
                val locationGranted =
                    grantResults[LOCATION_PERMISSIONS.indexOf(Manifest.permission.ACCESS_FINE_LOCATION)] == PackageManager.PERMISSION_GRANTED
                val coarsePermissionGranted =
                    grantResults[LOCATION_PERMISSIONS.indexOf(Manifest.permission.ACCESS_COARSE_LOCATION)] == PackageManager.PERMISSION_GRANTED
                if (locationGranted) {
                    requestLocation()
                } else if (coarsePermissionGranted) {
                    // Only coarse location was granted, so ask for the fine one again.
                    requestPermissions(FINE_LOCATION_PERMISSION, REQUEST_CODE_PERMISSION_2)
                } else {
                    permissionDenied = true
                }
            }
            REQUEST_CODE_PERMISSION_2 -> {
                val permissionGranted = grantResults.firstOrNull()
                if (permissionGranted == PackageManager.PERMISSION_GRANTED) {
                    requestLocation()
                } else {
                    permissionDenied = true
                }
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Checks for blocked usage on every resume. The subscription ends at ON_PAUSE, so each resume
     * starts a fresh one. Maintenance and UnSupportVersion open BlockAppUsageActivity; NonBlocking
     * does nothing, and an error is only logged.
     */
    override fun onResume() {
        super.onResume()
        if (permissionDenied.not()) {
            requestLocation()
        }
        blockAppUsageViewModel
            .observeUsage(::currentTime)
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(this, Lifecycle.Event.ON_PAUSE)
            .subscribe(
                { blockAppUsage ->
                    when (blockAppUsage) {
                        is BlockAppUsage.Maintenance, is BlockAppUsage.UnSupportVersion ->
                            startActivity(BlockAppUsageActivity.createIntent(requireContext(), blockAppUsage))
                        BlockAppUsage.NonBlocking -> Unit
                    }
                }, { error ->
                    Timber.e(error)
                    Timber.e(Exception("Failed startup.json check in CheckIn."))
                }
            )
    }

    /**
     * Without Play services, the error message is shown and the find-stores button is hidden. The
     * store list and click handlers are set up either way, and offline the network panel is shown
     * from the start.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (checkGooglePlayServices()) {
            binding.loadingLayout.visibility = View.VISIBLE
        } else {
            binding.playServicesError.messageView.visibility = View.VISIBLE
            binding.buttonFindStores.visibility = View.GONE
        }
        setupStoreList()
        binding.buttonFindStores.setSafeOnClickListener { openStoreMap(it) }
        binding.buttonCheckInHistory.setSafeOnClickListener { openCheckInHistory(it) }
        binding.permissionDenied.messageView.setOnActionButtonClickListener(::onOpenSettingsClick)
        binding.emptyStoresMessage.setOnActionButtonClickListener(::onStoreMapClick)
        binding.emptyCampFieldBanner.setSafeOnClickListener(::onEmptyBannerClick)
        binding.networkError.messageView.setOnActionButtonClickListener(::onLocationRetryClick)
        binding.appBarLayout.applyWindowInsets()

        if (networkChecker.isConnected().not()) {
            showPermissionDeniedState()
        }
    }

    override fun onCancel() {
    }

    /**
     * Named Factory; it holds the permission request constants and newInstance.
     */
    companion object Factory {

        /**
         * The order matters: onRequestPermissionsResult finds each grant result by its index in
         * this array.
         */
        private val LOCATION_PERMISSIONS = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )

        /**
         * The code for the first request, which asks for both permissions;
         * REQUEST_CODE_PERMISSION_2 marks the fine-only follow-up, so the two results are handled
         * apart.
         */
        private const val REQUEST_CODE_PERMISSION = 1001

        private val FINE_LOCATION_PERMISSION = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
        private const val REQUEST_CODE_PERMISSION_2 = 1002

        /**
         * The center of the zoom-4 camera used by moveCameraToDefault.
         */
        private val DEFAULT_LOCATION = LatLng(38.4021568, 134.7126107)

        /**
         * Takes no arguments; the fragment needs only its injected members.
         */
        fun newInstance(): Fragment = CheckInFragment()
    }
}
