/*
 * Shows the camp-field check-in screen, forwarding lifecycle callbacks and button clicks to
 * CheckInCampFieldPresenter, while its CheckInCampFieldView methods toggle status cards, switch
 * between the status and map panels, and drive the map. Location permission requests and
 * location-settings resolution run through two activity-result launchers, and their outcomes are
 * reported back to the presenter. The map controller is created by initMap once the
 * SupportMapFragment delivers its map. Every map method shares that controller, and releaseMap
 * drops it. Closing goes through the injected ResultFinisher, and the camera step replaces the
 * container with CheckInCampFieldCameraFragment.
 */
package jp.co.alvador.snowpeak.ui.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Lifecycle
import app.elvonor.ElvoNorController
import click.setOnClickDebounce
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import databinding.FragmentCheckInCampFieldCameraStartingBinding
import dev.chrisbanes.insetter.applyInsetter
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.model.api.PointAcquirableCampField
import jp.co.alvador.snowpeak.model.ui.CheckInCampFieldState
import app.ui.ResultFinisher
import app.ui.presenter.CheckInCampFieldPresenter
import app.ui.presenter.CheckInCampFieldView
import provider.PackageUriProvider
import viewbinding.viewBinding
import javax.inject.Inject

class CheckInCampFieldFragment : HiltCheckInCampFieldFragment(R.layout.fragment_check_in_camp_field_camera_starting), CheckInCampFieldView {
    @Inject
    lateinit var presenter: CheckInCampFieldPresenter

    @Inject
    lateinit var packageUriProvider: PackageUriProvider

    @Inject
    lateinit var finishRequestable: ResultFinisher

    private val binding by viewBinding(FragmentCheckInCampFieldCameraStartingBinding::bind)
    /**
     * Null until the map has loaded in initMap and again after releaseMap; every map method uses
     * ?. so calls made in between do nothing.
     */
    private var mapController: ElvoNorController? = null

    /**
     * Registered as a property so registration happens while the fragment is constructed, before
     * it is started, as the Activity Result API requires. Only RESULT_OK reaches the presenter; a
     * cancelled resolution dialog produces no callback.
     */
    private val resolutionLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                presenter.onLocationResolutionSucceeded()
            }
        }

    /**
     * Sorts the result into three cases checked in order: every requested permission granted, a
     * rationale wanted for at least one, or otherwise denied. Example: the user picks approximate
     * location, giving {COARSE=true, FINE=false}; not all are true, so the rationale or denied
     * path runs, and both report onApproximateLocationGranted because coarse is held.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            when {
                permissions.values.all { it } -> {
                    onLocationPermissionGranted()
                }
                permissions.entries.any { shouldShowRequestPermissionRationale(it.key) } -> {
                    onLocationPermissionRationale()
                }
                else -> {
                    onLocationPermissionDenied()
                }
            }
        }

    override fun initMap() {
        // Keeps a second call from building another controller over the same map; releaseMap
        // clears the field so the map can be set up again.
        if (mapController != null) return
        val mapFragment =
            childFragmentManager
                .findFragmentById(R.id.map) as SupportMapFragment
        // The callback can arrive after the fragment has detached, so a null context skips
        // creating the controller. My-location is enabled here only when coarse location is
        // already granted.
        mapFragment.getMapAsync { googleMap ->
            context?.let { ctx ->
                mapController =
                    ElvoNorController(googleMap, ctx).also { controller ->
                        if (hasLocationPermission(this)) controller.enableMyLocation()
                    }
            }
        }
    }

    override fun navigateBack() {
        hideSoftKeyboard()
    }

    override fun close() {
        finishRequestable.requestFinish()
    }

    override fun checkPlayServices() {
        val apiAvailability = GoogleApiAvailability.getInstance()
        val resultCode = apiAvailability.isGooglePlayServicesAvailable(requireContext())
        // Any code other than SUCCESS is reported as unavailable; the error dialog is shown only
        // for user-resolvable codes, with request code 0 and no result handling in this class.
        if (resultCode == ConnectionResult.SUCCESS) {
            presenter.onPlayServicesAvailable()
        } else {
            presenter.onPlayServicesUnavailable()
            if (apiAvailability.isUserResolvableError(resultCode)) {
                apiAvailability.getErrorDialog(requireActivity(), resultCode, 0)?.show()
            }
        }
    }

    override fun requestLocationResolution(error: ResolvableApiException) {
        // A resolution requested while the fragment is below RESUMED is dropped, not queued.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            val intentSenderRequest =
                IntentSenderRequest.Builder(error.resolution.intentSender).build()
            resolutionLauncher.launch(intentSenderRequest)
        }
    }

    override fun disableAcquireButton() {
        // Tints the button grey and makes it unclickable and unfocusable while its click listener
        // stays attached; nothing changes when the fragment has no context.
        context?.let {
            binding.mapContent.acquirePointButton.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(it, R.color.black20))
            binding.mapContent.acquirePointButton.isClickable = false
            binding.mapContent.acquirePointButton.isFocusable = false
        }
    }

    override fun enableAcquireButton() {
        context?.let {
            binding.mapContent.acquirePointButton.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(it, R.color.checkin_red))
            binding.mapContent.acquirePointButton.isClickable = true
            binding.mapContent.acquirePointButton.isFocusable = true
        }
    }

    /**
     * Opens the system app-details settings screen for the package URI that packageUriProvider
     * supplies.
     */
    override fun openAppSettings() {
        startActivity(
            Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                packageUriProvider.provide(),
            ).apply { addCategory(Intent.CATEGORY_DEFAULT) },
        )
    }

    override fun requestLocationPermissions() {
        val permissions =
            arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
            )
        // The dialog is launched if either coarse or fine location is missing; when both are
        // already held, the granted path runs at once with no result callback.
        val shouldRequest =
            permissions.any { permission ->
                checkPermission(permission) !=
                    PackageManager.PERMISSION_GRANTED
            }
        if (shouldRequest) {
            permissionLauncher.launch(permissions)
        } else {
            onLocationPermissionGranted()
        }
    }

    override fun hideCameraCard() {
        binding.statusContent.cameraCard.root.visibility = View.GONE
    }

    override fun showCameraCard() {
        binding.statusContent.cameraCard.root.visibility = View.VISIBLE
    }

    override fun showCloseCard() {
        binding.statusContent.footerInclude.root.visibility = View.VISIBLE
    }

    override fun hideCloseCard() {
        binding.statusContent.footerInclude.root.visibility = View.GONE
    }

    override fun showSettingsCard() {
        binding.statusContent.settingsCard.root.visibility = View.VISIBLE
    }

    override fun hideSettingsCard() {
        binding.statusContent.settingsCard.root.visibility = View.GONE
    }

    override fun showPrimaryCard() {
        binding.statusContent.primaryCard.root.visibility = View.VISIBLE
    }

    override fun hidePrimaryCard() {
        binding.statusContent.primaryCard.root.visibility = View.GONE
    }

    override fun showPermissionCard() {
        binding.statusContent.permissionCard.root.visibility = View.VISIBLE
    }

    override fun hidePermissionCard() {
        binding.statusContent.permissionCard.root.visibility = View.GONE
    }

    override fun showCurrentLocationCard() {
        binding.statusContent.searchInclude.root.visibility = View.VISIBLE
    }

    override fun hideCurrentLocationCard() {
        binding.statusContent.searchInclude.root.visibility = View.GONE
    }

    override fun showLoadingIndicator() {
        binding.statusContent.menuInclude.root.visibility = View.VISIBLE
    }

    override fun hideLoadingIndicator() {
        binding.statusContent.menuInclude.root.visibility = View.GONE
    }

    override fun showMapContent() {
        // Only one panel is shown at a time; the status panel is removed from layout with GONE.
        binding.statusContent.root.visibility = View.GONE
        binding.mapContent.root.visibility = View.VISIBLE
    }

    override fun showStatusContent() {
        binding.statusContent.root.visibility = View.VISIBLE
        // The map panel uses INVISIBLE rather than GONE, so it keeps its layout size while hidden.
        binding.mapContent.root.visibility = View.INVISIBLE
    }

    override fun showCheckInRadius(
        location: LatLng,
        checkInRadius: Double,
    ) {
        mapController?.drawCheckInArea(location, checkInRadius)
    }

    override fun showCurrentLocation(
        currentLocation: LatLng,
        checkInRadius: Double,
    ) {
        // Enables the my-location layer each time, then passes the location and radius on to the
        // controller.
        mapController?.enableMyLocation()
        mapController?.showCheckInArea(currentLocation, checkInRadius)
    }

    override fun showCameraStarting(cameraStarting: CheckInCampFieldState.CameraStarting) {
        // Replaces whatever fragmentContainerView holds in rootFragmentManager with a camera
        // fragment built from the state; commit() is asynchronous and throws if called after the
        // activity state has been saved.
        rootFragmentManager
            .beginTransaction()
            .replace(
                R.id.fragmentContainerView,
                CheckInCampFieldCameraFragment.newInstance(cameraStarting),
            ).commit()
    }

    override fun showAcquirableCampFields(pointAcquirableCampFields: List<PointAcquirableCampField>) {
        mapController?.setCampFields(pointAcquirableCampFields)
    }

    override fun releaseMap() {
        // Resets the controller before dropping it, so the next initMap call creates a fresh one.
        mapController?.reset()
        mapController = null
    }

    override fun showPermissionSettings() {
        setLightStatusBar()
    }

    override fun enableStatusBarLight() {
        // Does nothing when the fragment has no activity or the window is null.
        activity?.window?.let { window ->
            WindowInsetsControllerCompat(window, window.decorView).setAppearanceLightStatusBars(true)
        }
    }

    override fun disableStatusBarLight() {
        activity?.window?.let { window ->
            WindowInsetsControllerCompat(window, window.decorView).setAppearanceLightStatusBars(false)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        presenter.onViewCreated()
        setUpListeners()
    }

    /**
     * presenter.onStart runs after super.onStart, and presenter.onStop runs before super.onStop,
     * so the presenter is only active while the fragment is at least started.
     */
    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun onStop() {
        presenter.onStop()
        super.onStop()
    }

    override fun onDestroyView() {
        // The presenter is told before super tears the view down, while the binding's views are
        // still reachable.
        presenter.onDestroyView()
        super.onDestroyView()
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    private fun setUpListeners() {
        // The status panel's close button and the map panel's back button both lead to
        // onCloseClicked, and the permission and camera cards share onRequestPermissionClicked.
        binding.statusContent.closeButton.setOnClickDebounce { presenter.onCloseClicked() }
        binding.statusContent.permissionCard.placeHolder.setOnActionButtonClickListener { presenter.onRequestPermissionClicked() }
        binding.statusContent.cameraCard.placeHolder.setOnActionButtonClickListener { presenter.onRequestPermissionClicked() }
        binding.statusContent.settingsCard.errorView.setOnActionButtonClickListener { presenter.onSettingsClicked() }
        binding.statusContent.primaryCard.placeHolder.setOnActionButtonClickListener { presenter.onPrimaryActionClicked() }
        binding.mapContent.addButton
            .setOnClickDebounce { presenter.onCurrentLocationClicked() }
        binding.mapContent.acquirePointButton.setOnClickDebounce { presenter.onAcquirePointClicked() }
        binding.mapContent.backButton.setOnClickDebounce { presenter.onCloseClicked() }

        // The status panel's bottom layout is padded below the status bar and cutout, the map's
        // back button gets a top margin for them, and the map's bottom layout is padded above the
        // navigation bar.
        binding.statusContent.bottomLayout.applyInsetter {
            type(statusBars = true, displayCutout = true) {
                padding(top = true)
            }
        }
        binding.mapContent.backButton.applyInsetter {
            type(statusBars = true, displayCutout = true) {
                margin(top = true)
            }
        }
        binding.mapContent.bottomLayout.applyInsetter {
            type(navigationBars = true) {
                padding(bottom = true)
            }
        }
    }

    private fun onLocationPermissionGranted() {
        presenter.onLocationPermissionGranted()
    }

    private fun onLocationPermissionRationale() {
        // Only coarse location is checked, so holding approximate but not precise location counts
        // as approximate access and needs no rationale.
        if (hasLocationPermission(this)) {
            presenter.onApproximateLocationGranted()
        } else {
            presenter.onLocationPermissionRationaleRequired()
        }
    }

    private fun onLocationPermissionDenied() {
        // Uses the same coarse-only check as the rationale path, so denying fine location while
        // coarse is held still counts as approximate access.
        if (hasLocationPermission(this)) {
            presenter.onApproximateLocationGranted()
        } else {
            presenter.onLocationPermissionDenied()
        }
    }

    companion object {
        /**
         * Takes no arguments; everything the fragment needs comes through injection.
         */
        fun newInstance(): CheckInCampFieldFragment = CheckInCampFieldFragment()
    }
}
