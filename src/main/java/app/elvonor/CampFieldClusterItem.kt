/*
 * Adapts a camp field record to ClusterItem so ClusterManager can place it by its latitude and
 * longitude under its name.
 */
package app.elvonor

import com.google.maps.android.clustering.ClusterItem
import com.google.android.gms.maps.model.LatLng
import jp.co.alvador.snowpeak.model.api.PointAcquirableCampField

/**
 * Cluster item wrapper for camp field data
 */
class CampFieldClusterItem(
    private val clusterItemData: PointAcquirableCampField
) : ClusterItem {

    override fun getPosition(): LatLng {
        return LatLng(clusterItemData.latitude, clusterItemData.longitude)
    }

    override fun getTitle() = clusterItemData.name

    /**
     * Null snippet and z-index leave those marker properties at the library defaults.
     */
    override fun getSnippet() = null

    override fun getZIndex() = null
}
