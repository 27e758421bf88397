/*
 * Shows stores on a Google map, grouped into marker clusters, and in a list under the map, driven
 * by streams from StoreMapViewModel. The map arrives asynchronously through MapReadyProvider's
 * observable, and map states are combined with it, so each state is applied only once a GoogleMap
 * exists. List states and navigation events are handled on their own streams. Button taps, marker
 * taps and activity results call into the view model or launch further screens. The chosen
 * StoreFilter is kept in a field, saved with the instance state and reapplied when the view is
 * restored.
 */
package jp.co.alvador.snowpeak.ui.fragment

import app.ui.adapter.StoreAdapter
import app.analytics.AnalyticsEvent
import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import autodispose2.androidx.lifecycle.autoDispose
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import ui.dimen.DividerItemDecoration
import delegate.viewBinding
import dev.chrisbanes.insetter.applyInsetter
import app.ui.dialog.OnDismissListener
import app.ui.dialog.MessageDialogFragment
import extension.onClick
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.Observables
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.databinding.FragmentStoreMapBinding
import jp.co.alvador.snowpeak.model.Store
import jp.co.alvador.snowpeak.model.StoreFilter
import jp.co.alvador.snowpeak.model.ui.StoreListState
import jp.co.alvador.snowpeak.model.ui.StoreMapState
import jp.co.alvador.snowpeak.ui.activity.StoreDetailActivity
import jp.co.alvador.snowpeak.ui.activity.StoreFilterActivity
import kotlin.math.min
import listener.ItemClickListener
import app.elvonor.ClusterIconRenderer
import app.elvonor.ClusterItemWrapper
import app.elvonor.MapReadyProvider
import provider.PackageUriProvider
import app.ui.NavigationEvent
import app.ui.ResultFinisher
import timber.log.Timber
import app.util.requireValue
import app.util.subscribeNextErrorBy
import app.util.toVisibleOrGone
import app.checkin.StoreMapViewModel
import javax.inject.Inject

class StoreMapFragment : BaseFragment(R.layout.fragment_store_map), OnDismissListener {
    /**
     * Only the no-store message dialog is acted on. When both its request code and its tag match,
     * the host is asked to finish, so dismissing that dialog closes the screen.
     */
    override fun onDialogDismissed(dialog: DialogFragment, requestCode: Int) {
        when (requestCode) {
            RC_NO_STORE_MESSAGE_DIALOG -> {
                if (dialog.tag == MessageDialogFragment.getTag()) {
                    finishRequestable.requestFinish()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view is logged only on first creation, so a recreation that carries saved state does
        // not log it again.
        if (savedInstanceState == null) {
            analyticsEvent.logViewStoreSearch()
        }
    }

    override fun onDestroy() {
        // The finally block makes sure super.onDestroy still runs if onCleared throws.
        try {
            viewModel.onCleared()
        } finally {
            super.onDestroy()
        }
    }

    override fun onDestroyView() {
        // Pending view model work is cancelled before the view is torn down, and the finally block
        // still runs super if cancelling throws.
        try {
            viewModel.cancelPending()
        } finally {
            super.onDestroyView()
        }
    }

    override fun onResume() {
        super.onResume()
        // Stores reload on every resume, including after returning from the filter or settings
        // screens. The exception is while the message dialog is present, so resuming behind the
        // no-store dialog does not start another load.
        if (!isDialogShown()) {
            viewModel.loadStores()
        }
    }

    private fun isDialogShown(): Boolean {
        // Only the MessageDialogFragment tag is looked up in the parent fragment manager. The
        // AlertDialogs built in this class are not fragments, so this check does not see them.
        val dialog = parentFragmentManager.findFragmentByTag(MessageDialogFragment.getTag())
        return dialog != null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // The filter is written only once one has been applied. onViewStateRestored reads it back
        // under the same key.
        storeFilter?.let { outState.putParcelable(STATE_STORE_FILTER, it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Listeners are wired first, then the map subscription, the list and the view model
        // streams. The current location is requested here only if coarse location is already
        // granted; otherwise the location button drives the request.
        binding.buttonFilterStores.onClick(::onFilterButtonClick)
        binding.secondaryButton.onClick(::onLocationButtonClick)
        binding.primaryButton.onClick(::onCloseButtonClick)
        setupGoogleMap()
        setupRecyclerView()
        observeViewModel()
        if (isCoarseLocationGranted()) {
            viewModel.requestCurrentLocation()
        }
    }

    /**
     * Created on the first store list in updateMarkerCluster. Code that can run earlier must check
     * isInitialized first.
     */
    private lateinit var clusterManager: ClusterManager<ClusterItemWrapper<Store>>
    private lateinit var storeRenderer: ClusterIconRenderer<ClusterItemWrapper<Store>>
    /**
     * The item whose marker currently shows the selected icon. It is null until a marker has been
     * tapped.
     */
    private var selectedStore: ClusterItemWrapper<Store>? = null
    private var storeFilter: StoreFilter? = null
    /**
     * Lazy, so requireActivity is first called on use, which happens after the fragment is
     * attached.
     */
    private val hostActivity: FragmentActivity by lazy(::requireActivity)
    private val binding: FragmentStoreMapBinding by viewBinding()
    /**
     * The lookup is deferred until first use, which comes after the layout holding R.id.map has
     * been inflated.
     */
    private val mapFragment by lazy { findSupportMapFragment() }
    private val mapHelper by lazy { createMapHelper() }
    /**
     * Shared by setupGoogleMap and observeViewModel, so both take their GoogleMap from the same
     * provider.
     */
    private val mapObservable by lazy { mapHelper.getObservable() }
    private val storeAdapter = StoreAdapter()

    /**
     * The listeners are held as fields, so the same instances are registered every time
     * updateMarkerCluster or setupMap runs.
     */
    private val onClusterItemClickListener = ClusterManager.OnClusterItemClickListener<ClusterItemWrapper<Store>> {
        onClusterItemClicked(it)
    }

    private val onClusterItemInfoWindowClickListener = ClusterManager.OnClusterItemInfoWindowClickListener<ClusterItemWrapper<Store>> {
        openStoreDetail(it)
    }

    private val onMapClickListener = GoogleMap.OnMapClickListener {
        onMapLatLngClicked(it)
    }

    @Inject
    lateinit var finishRequestable: ResultFinisher
    @Inject
    lateinit var viewModel: StoreMapViewModel
    @Inject
    lateinit var analyticsEvent: AnalyticsEvent
    @Inject
    lateinit var packageUriProvider: PackageUriProvider

    /**
     * Launchers are registered in field initializers, because registerForActivityResult must be
     * called before the fragment is created.
     */
    private val storeFilterLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onStoreFilterResult(it)
    }

    private val locationSettingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onLocationSettingsResult(it)
    }

    private val appSettingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onAppSettingsResult(it)
    }

    /**
     * The callback receives true when ACCESS_COARSE_LOCATION was granted.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        onLocationPermissionResult(it)
    }

    private fun findSupportMapFragment(): SupportMapFragment {
        // Throws IllegalStateException if the child fragment is absent. The cast fails if the
        // fragment is not a SupportMapFragment.
        return checkNotNull(childFragmentManager.findFragmentById(R.id.map)) as SupportMapFragment
    }

    private fun createMapHelper(): MapReadyProvider {
        return MapReadyProvider(mapFragment)
    }

    private fun animateToBounds(googleMap: GoogleMap, myLocation: LatLng, storeLocation: LatLng) {
        // Padding is 10% of the container width, for example 108 px when the container is 1080 px
        // wide.
        val padding: Int = (binding.fragmentContainer.width * 0.1).toInt()
        // Mirror the store position around the user so the user stays in the center of the bounds.
        val mirroredLatLng = LatLng(2 * myLocation.latitude - storeLocation.latitude, 2 * myLocation.longitude - storeLocation.longitude)
        // Example: with the user at (35.0, 139.0) and the store at (35.2, 139.3), the mirrored
        // point is (34.8, 138.7). The bounds then run from 34.8 to 35.2 in latitude and from 138.7
        // to 139.3 in longitude, centred on the user.
        val boundsBuilder = LatLngBounds.Builder().include(storeLocation).include(mirroredLatLng)
        // The container's width and height are passed explicitly, so the bounds update does not
        // rely on the map's own layout size.
        googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), binding.fragmentContainer.width, binding.fragmentContainer.height, padding))
    }

    private fun animateToLocation(googleMap: GoogleMap, location: LatLng) {
        // Zoom 16 gives a close view around a single location.
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(location, 16F))
    }

    private fun moveToDefaultLocation(googleMap: GoogleMap) {
        // Zoom 4 gives a wide view. This is the first camera position and the fallback for the
        // error and no-permission states.
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(DEFAULT_LOCATION, 4F))
    }

    private fun onClusterItemClicked(clusterItem: ClusterItemWrapper<Store>): Boolean {
        // The previous selection's icon is reset first. The tapped item is highlighted only if the
        // renderer has its own marker. Otherwise selectedStore keeps its old value.
        storeRenderer.getMarker(selectedStore)?.let { storeRenderer.resetMarkerIcon(it) }
        val selectedMarker = storeRenderer.getMarker(clusterItem)
        if (selectedMarker != null) {
            selectedStore = clusterItem
            storeRenderer.setSelectedMarkerIcon(selectedMarker)
        }

        // Returning false leaves the click unconsumed, so the map's default marker handling (info
        // window, centring) still runs.
        return false
    }

    private fun onMapLatLngClicked(latLng: LatLng) {
        // Map clicks can arrive before the first store list has created the renderer, hence the
        // guard.
        if (::storeRenderer.isInitialized) {
            storeRenderer.getMarker(selectedStore)?.let { storeRenderer.resetMarkerIcon(it) }
        }
    }

    private fun openStoreDetail(clusterItem: ClusterItemWrapper<Store>) {
        // Opens the detail screen for the store wrapped by the tapped info window's item.
        startActivity(StoreDetailActivity.newIntent(hostActivity, clusterItem.getClusterItem()))
    }

    private fun onLocationUnavailable() {
    }

    private fun onLocationPermissionDenied() {
        // The view model reports the error through its state streams, which the handlers below act
        // on.
        viewModel.reportStoreObtainingError()
    }

    private fun onFilterButtonClick(view: View) {
        // The view model's current filter seeds the filter screen. Its result comes back through
        // storeFilterLauncher to onStoreFilterResult.
        val filter = viewModel.getCurrentFilter()
        val intent = StoreFilterActivity.newIntent(hostActivity, filter)
        storeFilterLauncher.launch(intent)
    }

    private fun onLocationButtonClick(view: View) {
        analyticsEvent.logViewMyLocation()
        viewModel.switchToCurrentPosition()
        // With the permission granted, the location is refreshed. When no rationale is due, which
        // Android reports both before the first request and after a permanent denial, emitRetry is
        // sent to the view model. Only when a rationale is due is the permission requested again.
        when {
            isCoarseLocationGranted() -> viewModel.refreshLocation()
            !shouldShowCoarseLocationRationale() -> viewModel.emitRetry()
            else -> permissionLauncher.launch(Manifest.permission.ACCESS_COARSE_LOCATION)
        }
    }

    private fun onCloseButtonClick(view: View) {
        finishRequestable.requestFinish()
    }

    private fun onLocationPermissionResult(isGranted: Boolean) {
        // Granted continues the location setup. A denial where no rationale is due goes to
        // onLocationUnavailable; any other denial is reported as a store obtaining error.
        when {
            isGranted -> onLocationReady()
            !shouldShowCoarseLocationRationale() -> onLocationUnavailable()
            else -> onLocationPermissionDenied()
        }
    }

    private fun setupGoogleMap() {
        // Disposed with the view, like observeViewModel's streams.
        mapObservable
            .autoDispose(viewLifecycleOwner, Lifecycle.Event.ON_DESTROY)
            .subscribeNextErrorBy(::setupMap, Timber::e)
    }

    private fun setupMap(googleMap: GoogleMap) {
        // The my-location layer is enabled only with the permission held, because the Maps SDK
        // throws SecurityException otherwise. The built-in toolbar and location button are hidden
        // in favour of this screen's own buttons.
        googleMap.isMyLocationEnabled = isCoarseLocationGranted()
        googleMap.uiSettings.isMapToolbarEnabled = false
        googleMap.uiSettings.isMyLocationButtonEnabled = false
        // Gestures stay disabled until the map has finished loading.
        setGesturesEnabled(googleMap, false)
        googleMap.setOnMapLoadedCallback { onMapLoaded(googleMap) }
        googleMap.setOnCameraMoveListener { onCameraMove(googleMap) }
        googleMap.setOnMapClickListener(onMapClickListener)
        moveToDefaultLocation(googleMap)
    }

    private fun onMapLoaded(googleMap: GoogleMap) {
        // After loading, gestures are re-enabled and the first visible region is reported to the
        // view model.
        setGesturesEnabled(googleMap, true)
        viewModel.updateVisibleRegion(googleMap.projection.visibleRegion)
    }

    private fun onCameraMove(googleMap: GoogleMap) {
        // Reports the visible region to the view model on every camera move.
        viewModel.updateVisibleRegion(googleMap.projection.visibleRegion)
    }

    private fun onLocationReady() {
        // The map is set up again so the my-location layer picks up the newly granted permission
        // before the view model starts.
        setupGoogleMap()
        viewModel.onStart()
    }

    private fun setupRecyclerView() {
        val divider = DividerItemDecoration(hostActivity, R.drawable.divider_me_row)
        val recyclerView = binding.recyclerView
        recyclerView.addItemDecoration(divider)
        // Adds bottom padding equal to the navigation bar inset so the last rows are not drawn
        // under it.
        recyclerView.applyInsetter { type(navigationBars = true) { padding(bottom = true) } }
        recyclerView.adapter = storeAdapter
        storeAdapter.setClickListener(object : ItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // Looks up the store by adapter position and opens its detail screen.
                val store = storeAdapter.getItem(position)
                startActivity(StoreDetailActivity.newIntent(view.context, store))
            }
        })
    }

    private fun observeViewModel() {
        // combineLatest pairs each map state with the most recent GoogleMap, so no state is
        // handled before the map is ready. All three streams are handled on the main thread and
        // disposed when the view is destroyed.
        Observables.combineLatest(mapObservable, viewModel.observeStoreMap())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(viewLifecycleOwner, Lifecycle.Event.ON_DESTROY)
            .subscribeNextErrorBy(::handleMapState) { throwable ->
                Timber.e(throwable)
                // The error is logged and then rethrown from the error callback.
                throw throwable
            }

        viewModel.observeStoreList()
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(viewLifecycleOwner, Lifecycle.Event.ON_DESTROY)
            .subscribeNextErrorBy(::handleStoreListState) { throwable ->
                Timber.e(throwable)
                throw throwable
            }

        viewModel.observeStoreEvents()
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(viewLifecycleOwner, Lifecycle.Event.ON_DESTROY)
            .subscribeNextErrorBy(::handleLocationStatus) { throwable ->
                Timber.e(throwable)
                throw throwable
            }
    }

    private fun handleMapState(pair: Pair<GoogleMap, StoreMapState>) {
        val googleMap = pair.first
        // Error, no-permission and location-setting states all end with the camera at the default
        // location.
        when (val state = pair.second) {
            is StoreMapState.DisplayStores -> updateMarkerCluster(googleMap, state.storesToDisplay)
            is StoreMapState.UpdateLocation -> animateToLocation(googleMap, state.location)
            is StoreMapState.UpdateBounds -> animateToBounds(
                googleMap = googleMap,
                myLocation = state.userLocation,
                storeLocation = state.storeLocation
            )
            is StoreMapState.NetworkError, StoreMapState.StoreObtainingError -> moveToDefaultLocation(googleMap)
            is StoreMapState.PermissionNotGranted -> {
                // Without permission the stores are still drawn, so the map is not left empty.
                updateMarkerCluster(googleMap, state.storesToDisplay)
                moveToDefaultLocation(googleMap)
            }
            is StoreMapState.LocationSettingUnavailable -> moveToDefaultLocation(googleMap)
        }
    }

    private fun handleStoreListState(state: StoreListState) {
        // Initial and Loading show the loading overlay. Error states clear the list and then show
        // the no-store dialog, whose dismissal finishes the screen.
        when (state) {
            is StoreListState.VisibleStores -> updateVisibleStores(state.visibleStores)
            is StoreListState.Initial, is StoreListState.Loading -> binding.layoutLoading.root.isVisible = true
            is StoreListState.NetworkError, StoreListState.StoreObtainingError -> {
                resetStoreList()
                showNoStoreDialog()
            }
        }
    }

    private fun handleLocationStatus(status: NavigationEvent) {
        // Dismiss leads to the app settings dialog; Back leads to the location settings dialog.
        when (status) {
            is NavigationEvent.Dismiss -> showPermissionDialog()
            is NavigationEvent.Back -> showLocationSettingsDialog()
        }
    }

    private fun showNoStoreDialog() {
        // After the state is saved, showing a DialogFragment would commit a transaction and throw.
        // The second guard prevents stacking a duplicate dialog.
        if (isStateSaved) return
        if (isDialogShown()) return
        // The target fragment and request code are what onDialogDismissed matches against.
        MessageDialogFragment
            .newInstance()
            .also { it.setTargetFragment(this, RC_NO_STORE_MESSAGE_DIALOG) }
            .show(parentFragmentManager, MessageDialogFragment.getTag())
    }

    private fun showLocationSettingsDialog() {
        // Cancel only closes the dialog. The positive button opens the system location settings,
        // and the result returns to onLocationSettingsResult.
        if (isDialogShown()) return
        AlertDialog.Builder(requireActivity())
            .setMessage(R.string.message_error_location_settings_unavailable_by_user)
            .setPositiveButton(R.string.message_button_location_settings) { _, _ ->
                openLocationSettings()
            }
            .setNegativeButton(R.string.act_dlg_btn_cancel) { _, _ -> }
            .show()
    }

    private fun showPermissionDialog() {
        // Cancel only closes the dialog. The positive button opens this app's settings page, and
        // the result returns to onAppSettingsResult.
        if (isDialogShown()) return
        AlertDialog.Builder(requireActivity())
            .setTitle(R.string.message_error_title_permission_denied)
            .setMessage(R.string.message_error_permission_location_denied)
            .setPositiveButton(R.string.message_button_location_settings) { _, _ ->
                openAppSettings()
            }
            .setNegativeButton(R.string.act_dlg_btn_cancel) { _, _ -> }
            .show()
    }

    private fun openLocationSettings() {
        val locationSettings = Intent().apply {
            action = android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS
        }
        locationSettingsLauncher.launch(locationSettings)
    }

    private fun resetStoreList() {
        // Hides the placeholder and loading overlay and empties the adapter. The list's own
        // visibility is left as it was.
        binding.placeholder.isVisible = false
        binding.layoutLoading.root.isVisible = false
        storeAdapter.clearItems()
        storeAdapter.notifyDataSetChanged()
    }

    private fun openAppSettings() {
        // The package URI from packageUriProvider selects which app's details page the settings
        // screen opens.
        val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUriProvider.get())
            .addCategory(Intent.CATEGORY_DEFAULT)
        appSettingsLauncher.launch(intent)
    }

    /**
     * getParcelable with a key only is deprecated from API 33, hence the suppression.
     */
    @Suppress("DEPRECATION")
    private fun onStoreFilterResult(result: ActivityResult) {
        // A result without data, such as backing out of the filter screen, leaves the filter
        // unchanged.
        val extras = result.data?.extras ?: return
        applyStoreFilter(extras.getParcelable<StoreFilter>(EXTRA_STORE_FILTER).requireValue())
    }

    private fun onLocationSettingsResult(result: ActivityResult) {
        when {
            // Acts only when coarse location is granted and the view model also reports the
            // permission. Then the nearest store search starts; otherwise nothing happens.
            isCoarseLocationGranted().not() -> Unit
            viewModel.hasLocationPermission() -> viewModel.startNearestSearch()
            else -> Unit
        }
    }

    private fun onAppSettingsResult(result: ActivityResult) {
        // Returning from app settings with the permission now granted reruns the map setup so the
        // my-location layer turns on.
        if (!isCoarseLocationGranted()) return
        setupGoogleMap()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // This runs after onViewCreated, so the binding exists when applyStoreFilter updates the
        // filter button.
        savedInstanceState?.getParcelable<StoreFilter>(STATE_STORE_FILTER)?.let { applyStoreFilter(it) }
    }

    private fun updateMarkerCluster(googleMap: GoogleMap, stores: List<Store>) {
        Timber.d("updateMarkerCluster: $stores")
        // On the first call, the ClusterManager becomes the camera-idle and marker-click listener,
        // so clusters are recomputed when the camera stops and marker taps reach it.
        if (!::clusterManager.isInitialized) {
            clusterManager = ClusterManager<ClusterItemWrapper<Store>>(hostActivity, googleMap).apply {
                setOnClusterItemInfoWindowClickListener(onClusterItemInfoWindowClickListener)
                setOnClusterItemClickListener(onClusterItemClickListener)
            }
            googleMap.setOnCameraIdleListener(clusterManager)
            googleMap.setOnMarkerClickListener(clusterManager)
        }
        if (!::storeRenderer.isInitialized) {
            storeRenderer = ClusterIconRenderer<ClusterItemWrapper<Store>>(hostActivity, googleMap, clusterManager).apply {
                // Cluster animation is turned off on the renderer.
                setAnimation(false)
            }
        }
        clusterManager.also {
            it.setRenderer(storeRenderer)
            // Every call replaces all items, so the map shows exactly the given list. An empty
            // list removes every marker.
            it.clearItems()
            it.addItems(stores.map { store -> ClusterItemWrapper(store) })
            it.cluster()
            // Clicking a cluster zooms in one level around it.
            it.setOnClusterClickListener { cluster ->
                onClusterClicked(googleMap, cluster)
            }
        }
    }

    private fun onClusterClicked(googleMap: GoogleMap, cluster: Cluster<*>): Boolean =
        moveCameraZoomIn(googleMap, cluster.position).let { true }

    private fun applyStoreFilter(newFilter: StoreFilter) {
        // The field is what onSaveInstanceState writes.
        storeFilter = newFilter
        viewModel.applyFilter(newFilter)
        // The filter button is highlighted while any filter condition is set.
        binding.buttonFilterStores.isActivated = newFilter.dealingItem != null || newFilter.storeType != null
    }

    private fun updateVisibleStores(stores: List<Store>) {
        Timber.d("updateVisibleStores: $stores")
        binding.recyclerView.isVisible = true
        // The placeholder shows only for an empty list, and the loading overlay is hidden either
        // way.
        binding.placeholder.visibility = stores.isEmpty().toVisibleOrGone()
        binding.layoutLoading.root.isVisible = false
        storeAdapter.clearItems()
        storeAdapter.replaceItems(stores)
        storeAdapter.notifyDataSetChanged()
    }

    private fun setGesturesEnabled(googleMap: GoogleMap, enable: Boolean) {
        // All four gestures are switched together, so the map is either fully interactive or fully
        // locked.
        googleMap.uiSettings.isZoomGesturesEnabled = enable
        googleMap.uiSettings.isScrollGesturesEnabled = enable
        googleMap.uiSettings.isRotateGesturesEnabled = enable
        googleMap.uiSettings.isTiltGesturesEnabled = enable
    }

    private fun moveCameraZoomIn(googleMap: GoogleMap, location: LatLng) {
        // Zooms one level, capped at the map's maximum. For example, zoom 20.5 with a maximum of
        // 21 gives 21, not 21.5.
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(location, min(googleMap.cameraPosition.zoom + 1F, googleMap.maxZoomLevel)))
    }

    companion object {
        /**
         * Matched in onDialogDismissed to identify the no-store dialog.
         */
        private const val RC_NO_STORE_MESSAGE_DIALOG = 7000
        /**
         * Bundle key used by both onSaveInstanceState and onViewStateRestored.
         */
        private const val STATE_STORE_FILTER = "STATE_STORE_FILTER"
        /**
         * Extra read from the filter screen's result intent.
         */
        private const val EXTRA_STORE_FILTER = "extra_store_filter"
        /**
         * Camera target used at zoom 4 by moveToDefaultLocation.
         */
        private val DEFAULT_LOCATION = LatLng(38.4021568, 134.7126107)

        /**
         * Creates a fresh instance with no arguments. All state comes from injection and saved
         * instance state.
         */
        fun newFragment(): Fragment {
            return StoreMapFragment()
        }
    }
}
