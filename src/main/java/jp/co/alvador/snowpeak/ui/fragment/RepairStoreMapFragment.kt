/*
 * Shows repair stores as clustered pins on a Google map and as a list under it, driven by streams
 * from the injected store finder. onViewCreated wires the buttons and the list, then bindViewModel
 * subscribes to the map-ready stream, the location stream, the stores for the visible region and
 * the filtered stores, each tied to this fragment's lifecycle through AutoDispose. Each map that
 * is emitted gets its settings, listeners and first camera position. Each combined emission then
 * either moves the camera or rebuilds the cluster items. Tapping a pin gives it the active icon
 * and records it in selectedMarker and selectedStore; tapping the map puts back the plain icon.
 */
package jp.co.alvador.snowpeak.ui.fragment

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.ui.adapter.BringStoreAdapter
import app.analytics.AnalyticsEvent
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import autodispose2.autoDispose
import app.elvonor.ClusterIconRenderer
import app.elvonor.ClusterItemWrapper
import app.elvonor.MapReadyProvider
import app.checkin.NearbyStoreFinder
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.clustering.ClusterManager
import ui.dimen.DividerItemDecoration
import app.ui.dialog.RepairStoreMapDialog
import extension.setClickListener
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.databinding.FragmentRepairStoreMapBinding
import jp.co.alvador.snowpeak.model.BringStore
import jp.co.alvador.snowpeak.model.StoreFilter
import jp.co.alvador.snowpeak.model.data.Prefecture
import logging.ErrorLogger
import util.setupLinearLayout
import app.util.subscribeNextErrorBy
import viewbinding.binding
import java.util.concurrent.CancellationException
import javax.inject.Inject
import androidx.core.content.ContextCompat
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.schedulers.Schedulers

class RepairStoreMapFragment :
    BaseFragment(R.layout.fragment_repair_store_map) {
    /**
     * Binds a view that is already inflated; it does not inflate one.
     */
    object RepairStoreMapBindingFactory : (View) -> FragmentRepairStoreMapBinding {
        override fun invoke(view: View): FragmentRepairStoreMapBinding = FragmentRepairStoreMapBinding.bind(view)
    }

    private val hostActivity: FragmentActivity by lazy { requireActivity() }

    private val mapFragment: SupportMapFragment by lazy {
        // The map is the child fragment inside the layout's container, so this is read only after
        // the view exists; checkNotNull throws if the container is empty, and the cast throws if
        // it holds another fragment type.
        checkNotNull(childFragmentManager.findFragmentById(binding.fragmentContainer.id)) as SupportMapFragment
    }
    private val mapHelper: MapReadyProvider by lazy { MapReadyProvider(mapFragment) }

    private val adapter: BringStoreAdapter = BringStoreAdapter()

    /**
     * Created on the first store update and reused after that, so the map's camera-idle and
     * marker-click listeners stay on this one manager.
     */
    private var clusterManager: ClusterManager<ClusterItemWrapper<BringStore>>? = null
    private var storeRenderer: ClusterIconRenderer<ClusterItemWrapper<BringStore>>? = null
    /**
     * Pin that last got the active icon, kept so the next tap can reset it.
     */
    private var selectedMarker: Marker? = null
    private var selectedStore: ClusterItemWrapper<BringStore>? = null

    @Inject lateinit var viewModel: NearbyStoreFinder
    @Inject lateinit var analyticsEvent: AnalyticsEvent

    private val binding: FragmentRepairStoreMapBinding by binding(RepairStoreMapBindingFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Logs only on a fresh creation, so recreation from saved state does not log the view
        // again.
        if (savedInstanceState == null) {
            analyticsEvent.logViewStoreSearch()
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // New fixes come back through locationSubject, and the combined subscription in
        // bindViewModel animates the camera to them.
        binding.buttonCurrentLocation.setClickListener {
            analyticsEvent.logViewMyLocation()
            viewModel.startLocationUpdates()
        }

        setupCloseButton()

        setupRecycler()

        bindViewModel()
        // Runs after bindViewModel, so the location subscription already exists when this may
        // start updates.
        updateLocationButton()
    }

    /**
     * Resets the previous pin, then activates the renderer's marker for the tapped item. If the
     * renderer has no marker for it, nothing new is selected. Returning false leaves the tap
     * unconsumed.
     */
    private val clusterItemClickListener = ClusterManager.OnClusterItemClickListener<ClusterItemWrapper<BringStore>> {
        selectedMarker?.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.repair_map_pin))
        storeRenderer?.getMarker(it)?.also { marker ->
            selectedMarker = marker
            selectedStore = it
            marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.repair_map_pin_active))
        }
        false
    }

    /**
     * Only the icon is reset; selectedMarker and selectedStore keep their values.
     */
    private val mapClickListener = GoogleMap.OnMapClickListener {
        selectedMarker?.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.repair_map_pin))
    }

    private fun setupCloseButton() {
        binding.headerImage.setClickListener {
            setActivityResult(Activity.RESULT_CANCELED, null)
        }
    }

    private fun updateMarkerCluster(
        map: GoogleMap,
        stores: List<BringStore>,
    ) {
        ErrorLogger.debug("updateMarkerCluster: $stores")

        // A local copy lets the compiler treat the manager as non-null below.
        var localClusterManager = clusterManager
        if (localClusterManager == null) {
            localClusterManager = ClusterManager(hostActivity, map)
            localClusterManager.setOnClusterItemClickListener(clusterItemClickListener)
            clusterManager = localClusterManager

            // The manager gets camera-idle and marker-click events, so it re-clusters when the
            // camera stops and sends pin taps to clusterItemClickListener.
            map.setOnCameraIdleListener(localClusterManager)
            map.setOnMarkerClickListener(localClusterManager)
        }

        if (storeRenderer == null) {
            storeRenderer = ClusterIconRenderer(hostActivity, map, localClusterManager)
        }

        // The !! holds because the renderer was assigned just above whenever it was null.
        localClusterManager.renderer = storeRenderer!!
        // All items are replaced on each call, so a store dropped by the filter disappears;
        // cluster() then redraws.
        localClusterManager.clearItems()
        localClusterManager.addItems(stores.map { ClusterItemWrapper(it) })
        localClusterManager.cluster()
    }

    private fun updateVisibleStores(stores: List<BringStore>) {
        ErrorLogger.debug("updateVisibleStores: $stores")

        // The placeholder shows only for an empty list.
        binding.placeholder.visibility = if (stores.isNotEmpty()) View.GONE else View.VISIBLE
        adapter.run {
            clearItems()
            addItems(stores)

            notifyDataSetChanged()
        }
    }

    private fun setupMap(map: GoogleMap) {
        // Enabling the my-location layer without a location permission throws a SecurityException,
        // so it is guarded.
        if (isCoarseLocationGranted()) {
            map.isMyLocationEnabled = true
        }
        map.uiSettings.isMapToolbarEnabled = false
        map.uiSettings.isMyLocationButtonEnabled = false

        // Both callbacks push the current visible region into the finder: once when the map has
        // loaded, then on every camera move.
        map.setOnMapLoadedCallback {
            viewModel.visibleRegionSubject.onNext(map.projection.visibleRegion)
        }
        map.setOnCameraMoveListener {
            viewModel.visibleRegionSubject.onNext(map.projection.visibleRegion)
        }

        map.setOnMapClickListener(mapClickListener)

        // Starting camera at zoom 16, used until a location arrives; moveToMyLocation then
        // animates out to zoom 8.
        val checkInDefaultLatLng = LatLng(38.4021568, 134.7126107)
        val zoomLevel = 16f
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(checkInDefaultLatLng, zoomLevel))
    }

    private fun moveToMyLocation(
        map: GoogleMap,
        location: LatLng,
    ) {
        ErrorLogger.debug("moveToMyLocation: $location")

        val zoomLevel = 8f
        val cameraZoom = CameraUpdateFactory.newLatLngZoom(location, zoomLevel)
        map.animateCamera(cameraZoom)
    }

    private fun updateLocationButton() {
        // Only coarse location is checked. Without it the button is hidden and updates are not
        // started here.
        when (val codePermission = ContextCompat.checkSelfPermission(hostActivity, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            PackageManager.PERMISSION_GRANTED -> {
                viewModel.startLocationUpdates()
                binding.buttonCurrentLocation.visibility = View.VISIBLE
            }
            else -> {
                binding.buttonCurrentLocation.visibility = View.GONE
            }
        }
    }

    private fun setupRecycler() {
        val dividerItemDecoration =
            DividerItemDecoration(
                hostActivity,
                R.drawable.recycler_view_divider,
            )
        binding.recyclerView.addItemDecoration(dividerItemDecoration)
        binding.recyclerView.setupLinearLayout()
        binding.recyclerView.adapter = adapter

        // Builds a positional list for the dialog: name, prefecture joined to address1 and
        // address2 with no separator, phone, id as text, and the first image URL.
        adapter.setClickListener { _, pos ->
            val item = adapter.getItem(pos)

            val list = arrayListOf<String>()
            list.add(item.name)

            val prefectureName = Prefecture.of(item.prefectureCode)
            list.add("$prefectureName${item.address1}${item.address2}")
            list.add(item.phoneNumber)
            list.add(item.id.toString())

            // A null or empty URL list gives an empty string, so the list always has five entries.
            val imageUriString = item.imageURLs?.firstOrNull() ?: ""
            list.add(imageUriString)

            RepairStoreMapDialog.show(hostActivity.supportFragmentManager, list)
        }
    }

    private fun bindViewModel() {
        val mapSubject = mapHelper.getObservable()
        val locationSubject = viewModel.locationSubject
        val filteredStoresObservable = viewModel.filteredStoresSubject

        // doOnError adds a toast but does not handle the error: the subscriber still receives it
        // and logs it, and the stream ends. A CancellationException skips the toast.
        val nowObservable =
            viewModel.regionStoresSubject.doOnError {
                if (it is CancellationException) return@doOnError
                showToast(R.string.tx_data_fetch_error)
            }

        // Runs setupMap for each map emitted, so a new map gets listeners and the starting camera
        // again.
        mapSubject
            .autoDispose(AndroidLifecycleScopeProvider.from(this))
            .subscribeNextErrorBy(
                { setupMap(it) },
                { ErrorLogger.error(it) },
            )

        // Emits only once both a map and a location exist, then again on each new one, so every
        // new fix animates the camera.
        Observables
            .combineLatest(mapSubject, locationSubject)
            .autoDispose(AndroidLifecycleScopeProvider.from(this))
            .subscribeNextErrorBy(
                { moveToMyLocation(it.first, it.second) },
                { ErrorLogger.error(it) },
            )

        // Work is subscribed on the io scheduler, but results come back on the main thread because
        // they update views.
        nowObservable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(AndroidLifecycleScopeProvider.from(this))
            .subscribeNextErrorBy(
                { updateVisibleStores(it) },
                { ErrorLogger.error(it) },
            )

        // Map objects are touched on the main thread, and each new filtered list rebuilds the
        // clusters.
        Observables
            .combineLatest(mapSubject, filteredStoresObservable)
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(AndroidLifecycleScopeProvider.from(this))
            .subscribeNextErrorBy(
                { updateMarkerCluster(it.first, it.second) },
                { ErrorLogger.error(it) },
            )

        // The default filter and the fetch are pushed only after every subscription above is in
        // place.
        viewModel.filterSubject.onNext(StoreFilter())
        viewModel.fetchStores()
    }

    companion object {
        fun newInstance(): Fragment =
            RepairStoreMapFragment()
    }
}
