package app.util

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil

/**
 * Distances on the earth's surface.
 */
object GeoUtils {
    /**
     * The great-circle distance between the two points, in meters.
     */
    fun distance(from: LatLng, to: LatLng): Double = SphericalUtil.computeDistanceBetween(from, to)
}
