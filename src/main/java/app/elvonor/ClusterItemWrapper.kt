package app.elvonor

import com.google.maps.android.clustering.ClusterItem
import com.google.android.gms.maps.model.LatLng
import jp.co.alvador.snowpeak.model.ui.ClusterItemConvertible

// ClusterItemWrapper is a Type Wrapper
//  A type wrapper is a design pattern where you create a new class
//  that holds an instance of another type (or types) to extend or
//  modify the behavior of that type(s), often used to add functionality,
//  restrict access, or simplify complex operations without altering
//  the original class.
class ClusterItemWrapper<T : ClusterItemConvertible>(private val clusterItem: T) : ClusterItem {

    /**
     * Position, title and snippet are taken from the wrapped item on each call, not stored.
     */
    override fun getPosition(): LatLng {
        return clusterItem.location
    }

    override fun getTitle(): String {
        return clusterItem.name
    }

    override fun getSnippet(): String {
        // Unlike CampFieldClusterItem, the snippet is an empty string, not null.
        return ""
    }

    override fun getZIndex(): Float? {
        return null
    }

    /**
     * Returns the wrapped object, so callers get the original typed item back from a cluster item.
     */
    fun getClusterItem(): T {
        return clusterItem
    }
}
