/*
 * Draws camp-field markers for a ClusterManager. Clusters get a bitmap rendered from an inflated
 * count layout, and single items get a fixed red drawable with the camp name as title. One
 * IconGenerator and one TextView are reused for every cluster icon, so each icon is made by
 * writing the label first and then rendering it. resetMarkerIcon and setSelectedMarkerIcon swap an
 * item marker between the normal and selected drawables; the controller calls them when the
 * selection changes.
 */
package app.elvonor

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.google.maps.android.ui.IconGenerator
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import jp.co.alvador.snowpeak.R

/**
 * Default renderer for clustering camp fields on the map
 */
class CampClusterRenderer(
    private val appContext: Context,
    googleMap: GoogleMap,
    clusterManager: ClusterManager<CampFieldClusterItem>
) : DefaultClusterRenderer<CampFieldClusterItem>(appContext, googleMap, clusterManager) {

    /**
     * Reused for every cluster icon; its content view is set once in init.
     */
    private val iconHolder = IconGenerator(appContext.applicationContext)

    /**
     * Label inside the inflated layout, rewritten before each makeIcon call.
     */
    private val clusterTextView: TextView

    init {
        val footer = LayoutInflater.from(appContext).inflate(R.layout.item_footer, null)
        iconHolder.setContentView(footer)
        // Clears IconGenerator's default bubble background so only the inflated layout is drawn.
        iconHolder.setBackground(null)
        clusterTextView = footer.findViewById(R.id.countText)
    }

    private fun createClusterIcon(cluster: Cluster<CampFieldClusterItem>) : BitmapDescriptor {
        // Sizes of 100 or more use the fixed over-100 string. Smaller sizes are formatted into
        // camp_field_marker, so a cluster of 42 passes 42.
        clusterTextView.text = if (100 <= cluster.size) {
            appContext.getString(R.string.camp_field_marker_over_100)
        } else {
            appContext.getString(R.string.camp_field_marker, cluster.size)
        }
        // makeIcon renders the view as it is at this moment, so the text must be set before this
        // call.
        return BitmapDescriptorFactory.fromBitmap(iconHolder.makeIcon())
    }

    override fun onBeforeClusterRendered(
        cluster: Cluster<CampFieldClusterItem>,
        markerOptions: MarkerOptions
    ) {
        markerOptions.icon(createClusterIcon(cluster))
    }

    /**
     * Redraws the icon when an existing cluster marker's contents change, so the count stays
     * current.
     */
    override fun onClusterUpdated(
        cluster: Cluster<CampFieldClusterItem>,
        marker: Marker
    ) {
        marker.setIcon(createClusterIcon(cluster))
    }

    override fun onBeforeClusterItemRendered(
        item: CampFieldClusterItem,
        markerOptions: MarkerOptions
    ) {
        markerOptions
            .icon(BitmapDescriptorFactory.fromResource(R.drawable.red_drawable))
            .title(item.title)
            .snippet(item.snippet)
    }

    override fun onClusterItemUpdated(
        item: CampFieldClusterItem,
        marker: Marker
    ) {
        marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.red_drawable))
        marker.title = item.title
        marker.snippet = item.snippet
    }

    fun resetMarkerIcon(marker: Marker) {
        val icon = BitmapDescriptorFactory.fromResource(R.drawable.red_drawable)
        marker.setIcon(icon)
    }
    fun setSelectedMarkerIcon(marker: Marker) {
        val icon = BitmapDescriptorFactory.fromResource(R.drawable.red_selected_drawable)
        marker.setIcon(icon)
    }
}
