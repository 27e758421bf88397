/*
 * Generic renderer for any ClusterItem type. Clusters show a count label rendered into a bitmap,
 * and items get the red drawable plus their title and snippet. Each of the four renderer callbacks
 * wraps either its MarkerOptions (before the first draw) or its Marker (on update) in a
 * MarkerAdapter, so one styling method per kind serves both paths. The count view and its
 * IconGenerator are shared by all clusters, so each call writes the label and renders it in one
 * step. Selection is shown by swapping between the red and red-selected drawables.
 */
package app.elvonor

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.binding.ItemFooterBinding
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterItem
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
 * Renders cluster markers with a count label and individual items with the default icon.
 */
class ClusterIconRenderer<T : ClusterItem> (
    context: Context,
    map: GoogleMap,
    clusterManager: ClusterManager<T>
) : DefaultClusterRenderer<T>(context, map, clusterManager) {

    private val iconHolder = IconGenerator(context.applicationContext)
    /**
     * Renders the count layout; its content view and background are set once in init.
     */
    private val countIconHolder = IconGenerator(context.applicationContext)
    private val iconSize =
        context.resources.getDimension(R.dimen.camp_field_marker_size).toInt()

    /**
     * Count label inside the inflated footer layout, rewritten for every cluster icon.
     */
    private val countText: TextView
    private val iconView: ImageView

    init {
        // Cluster count icon
        val countIconPadding =
            context.resources.getDimension(R.dimen.camp_field_marker_cluster_padding).toInt()
        // Inflated without a parent; its root becomes the count generator's content view.
        val container = ItemFooterBinding.inflate(LayoutInflater.from(context))

        countText = container.countText
        countIconHolder.setContentView(container.root)
        // Removes IconGenerator's default bubble background so only the footer layout shows.
        countIconHolder.setBackground(null)

        // Item icon
        iconView = ImageView(context.applicationContext)
        // Fixes the image view to the square marker dimension from resources, with the cluster
        // padding applied inside it.
        iconView.layoutParams = ViewGroup.LayoutParams(iconSize, iconSize)
        iconView.setPadding(
            countIconPadding,
            countIconPadding,
            countIconPadding,
            countIconPadding
        )

        iconHolder.setContentView(iconView)
        iconHolder.setBackground(null)
    }

    private fun applyItemStyle(item: T, adapted: MarkerAdapter) {
        iconView.setImageResource(R.drawable.red_drawable)
        adapted.setSnippet(item.snippet)
        adapted.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.red_drawable))
        adapted.setTitle(item.title)
    }

    private fun applyClusterStyle(cluster: Cluster<T>, adapted: MarkerAdapter) {
        // Counts of 100 or more show as 99+, and others show as the plain number: 42 gives "42",
        // and 150 gives "99+".
        val text = if (100 <= cluster.size) {
            "99+"
        } else{
            "${cluster.size}"
        }
        countText.setText(text)
        // makeIcon draws countText exactly as just set, so the text must be assigned before this
        // call.
        val icon = BitmapDescriptorFactory.fromBitmap(this.countIconHolder.makeIcon())
        adapted.setIcon(icon)
    }

    override fun onBeforeClusterItemRendered(item: T, markerOptions: MarkerOptions) {
        // Before the first draw only MarkerOptions exist, so styling goes through the options
        // wrapper.
        val adapted = MarkerAdapter.Factory.forOptions(markerOptions)
        applyItemStyle(item, adapted)
    }

    override fun onBeforeClusterRendered(cluster: Cluster<T>, markerOptions: MarkerOptions) {
        val adapted = MarkerAdapter.Factory.forOptions(markerOptions)
        applyClusterStyle(cluster, adapted)
    }

    override fun onClusterItemUpdated(item: T, marker: Marker) {
        // Once a marker exists, it is changed in place through the marker wrapper.
        val adapted = MarkerAdapter.Factory.forMarker(marker)
        applyItemStyle(item, adapted)
    }

    override fun onClusterUpdated(cluster: Cluster<T>, marker: Marker) {
        val adapted = MarkerAdapter.Factory.forMarker(marker)
        applyClusterStyle(cluster, adapted)
    }

    fun resetMarkerIcon(marker: Marker) {
        marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.red_drawable))
    }
    fun setSelectedMarkerIcon(marker: Marker) {
        marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.red_selected_drawable))
    }

    // Applies the same styling to either a Marker or MarkerOptions.
    private sealed class MarkerAdapter {

        /**
         * Each setter forwards to the matching Marker property or MarkerOptions builder call.
         */
        abstract fun setIcon(icon: BitmapDescriptor)

        abstract fun setSnippet(value: String?)

        abstract fun setTitle(value: String?)

        /**
         * The only way to build adapters, since both wrapper classes are private.
         */
        companion object Factory {
            fun forMarker(marker: Marker): MarkerAdapter {
                return MarkerWrapper(marker)
            }

            fun forOptions(options: MarkerOptions): MarkerAdapter {
                return OptionsWrapper(options)
            }
        }

        private class MarkerWrapper(private val marker: Marker) : MarkerAdapter() {
            override fun setIcon(icon: BitmapDescriptor) {
                marker.setIcon(icon)
            }

            override fun setSnippet(value: String?) {
                marker.snippet = value
            }

            override fun setTitle(value: String?) {
                marker.title = value
            }
        }

        private class OptionsWrapper(private val options: MarkerOptions) : MarkerAdapter() {
            override fun setIcon(icon: BitmapDescriptor) {
                options.icon(icon)
            }

            override fun setSnippet(value: String?) {
                options.snippet(value)
            }

            override fun setTitle(value: String?) {
                options.title(value)
            }
        }
    }
}
