package app.elvonor

import android.annotation.SuppressLint
import android.content.Context
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import app.geo.GeoMath
import app.observers.ColorResolver
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.model.api.PointAcquirableCampField
import kotlin.math.min

/**
 * Controller that manages camp map rendering, clustering, and camera updates
 */
class ElvoNorController(
    private val googleMap: GoogleMap,
    private val context: Context
) {
    /**
     * clusterManager is declared before clusterRenderer because the renderer is built from it.
     * Both exist before init runs.
     */
    private val clusterManager: ClusterManager<CampFieldClusterItem> =
        ClusterManager(context, googleMap)
    private val clusterRenderer =
        CampClusterRenderer(context, googleMap, clusterManager)

    private var checkInCircle: Circle? = null
    private var selectedItem: CampFieldClusterItem? = null

    init {
        setupMap()
        setupClusterListeners()
    }

    private fun setupMap() {
        googleMap.uiSettings.apply {
            isMapToolbarEnabled = false
            isMyLocationButtonEnabled = false
        }

        googleMap.setOnMapClickListener { latLng -> clearSelection(latLng) }
    }

    private fun clearSelection(latLng: LatLng) {
        // The selection is cleared only when a marker is returned for selectedItem; otherwise it
        // stays set.
        clusterRenderer.getMarker(selectedItem)?.let { marker ->
            clusterRenderer.resetMarkerIcon(marker)
            selectedItem = null
        }
    }

    private fun setupClusterListeners() {
        clusterManager.renderer = clusterRenderer
        // clusterManager receives the map's camera-idle and marker-click events directly.
        googleMap.setOnCameraIdleListener(clusterManager)
        googleMap.setOnMarkerClickListener(clusterManager)
        clusterManager.setOnClusterClickListener{ cluster -> zoomToCluster(cluster) }
        clusterManager.setOnClusterItemClickListener{ item -> selectItem(item) }
    }

    private fun zoomToCluster(cluster: Cluster<CampFieldClusterItem>): Boolean {
        val currentZoom = googleMap.cameraPosition.zoom
        val maxZoom = googleMap.maxZoomLevel
        // Zooms in one level, capped at the map's maximum. For example, zoom 20.5 with a maximum
        // of 21 gives 21, not 21.5.
        val targetZoom = min(currentZoom + 1, maxZoom)
        googleMap.animateCamera(
            CameraUpdateFactory.newLatLngZoom(cluster.position, targetZoom)
        )
        // Reports the cluster click as handled.
        return true
    }

    private fun selectItem(item: CampFieldClusterItem): Boolean{
        // The old marker is reset before the new one is highlighted, so clicking the selected item
        // again leaves it highlighted.
        clusterRenderer.getMarker(selectedItem)?.let {
            clusterRenderer.resetMarkerIcon(it)
        }
        clusterRenderer.getMarker(item)?.let {
            clusterRenderer.setSelectedMarkerIcon(it)
        }
        selectedItem = item
        // Unlike zoomToCluster, this does not report the click as handled.
        return false
    }

    /**
     * Resets the map by clearing markers, cluster items, and removing the check-in circle overlay.
     */
    fun reset() {
        // clear() removes the map's overlays, but clusterManager keeps its own item list, so both
        // are cleared.
        googleMap.clear()
        clusterManager.clearItems()
        checkInCircle?.remove()
        checkInCircle = null
        selectedItem = null
    }

    /**
     * Draws the check-in area around the given location and moves the camera so that the area fits.
     *
     * @param currentLocation The LatLng location representing the user's current position.
     * @param checkInRadius The radius (in meters) of the check-in area.
     */
    fun showCheckInArea(currentLocation: LatLng, checkInRadius: Double) {
        val overlayCoordinate = drawCheckInCircle(currentLocation, checkInRadius)
        val checkInAreaBounds = boundsAround(currentLocation, overlayCoordinate)

        // Padding 0 lets the bounds fill the view, and the 1.5x margin in boundsAround keeps space
        // around the circle. The map must be laid out before this update is applied.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(checkInAreaBounds, 0))
    }

    /**
     * Enables the user's location on the map.
     * Ensure location permissions are granted before calling this.
     */
    @SuppressLint("MissingPermission")
    fun enableMyLocation() {
        googleMap.isMyLocationEnabled = true
    }

    // Draws a circle of the given radius around the location to represent the check-in area,
    // replacing any previously drawn circle, and returns the new Circle.
    private fun drawCheckInCircle(currentLocation: LatLng, radiusMeter: Double): Circle {
        // A stroke width of 0 draws the fill with no outline.
        val overlay = CircleOptions()
            .radius(radiusMeter)
            .strokeWidth(0f)
            .fillColor(ColorResolver.getColor(context, R.color.check_in_range_background))
            .center(currentLocation)

        // The new circle is added before the old one is removed, so exactly one circle is kept
        // afterwards.
        val newCircle: Circle = googleMap.addCircle(overlay)
        checkInCircle?.remove() // Remove the previously displayed circle
        checkInCircle = newCircle

        return checkInCircle!!
    }

    // Calculates LatLngBounds around the location that contain the circle,
    // using 1.5 times the circle's radius in each direction.
    private fun boundsAround(currentLocation: LatLng, circle: Circle): LatLngBounds {
        // The bounds reach 1.5 radii from the center at bearings 0, 90, 180 and 270. For example,
        // a 200 m radius gives 300 m offsets.
        val radiusMeter = circle.radius * 1.5
        val topLeft = GeoMath.offset(currentLocation, radiusMeter, 0.0)
        val topRight = GeoMath.offset(currentLocation, radiusMeter, 90.0)
        val bottomRight = GeoMath.offset(currentLocation, radiusMeter, 180.0)
        val bottomLeft = GeoMath.offset(currentLocation, radiusMeter, 270.0)

        return LatLngBounds.Builder()
            .include(topLeft)
            .include(topRight)
            .include(bottomRight)
            .include(bottomLeft)
            .build()
    }

    /**
     * Draws the circle without moving the camera, unlike showCheckInArea.
     */
    fun drawCheckInArea(currentLocation: LatLng, checkInRadius: Double) {
        drawCheckInCircle(currentLocation, checkInRadius)
    }

    fun setCampFields(pointAcquirableCampFields: List<PointAcquirableCampField>) {
        // Clearing first makes each call replace the items instead of adding to them. An empty
        // list leaves no items.
        clusterManager.clearItems()

        // Wrap each PointAcquirableCampField as a CampFieldClusterItem and add them to the ClusterManager
        val clusterItems = pointAcquirableCampFields.map { CampFieldClusterItem(it) }
        clusterManager.addItems(clusterItems)

        // Re-clusters right away with the new item set.
        clusterManager.cluster()
    }
}
