package app.geo

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil

/**
 * Spherical geometry on the map's coordinates.
 */
object GeoMath {
    /**
     * The point [distance] meters away from [from] along [heading] degrees clockwise from north.
     */
    fun offset(from: LatLng, distance: Double, heading: Double): LatLng =
        SphericalUtil.computeOffset(from, distance, heading)
}
