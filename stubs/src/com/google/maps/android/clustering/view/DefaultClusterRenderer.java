// Stand-in for android-maps-utils' DefaultClusterRenderer, which is dropped here with the Maps SDK it is built on (the
// Maps SDK can't run without Play services). It draws ClusterManager's clusters at once (no animation): a cluster of
// fewer than four items as a marker per item (an item's marker is kept and updated while the item stays shown), a
// bigger one as one marker; the subclass's hooks style the markers.
package com.google.maps.android.clustering.view;

import android.content.Context;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class DefaultClusterRenderer<T extends ClusterItem> {
    private final GoogleMap map;
    private final Map<T, Marker> itemMarkers = new HashMap<>();
    private final Map<Marker, T> markerItems = new HashMap<>();
    private final Map<Marker, Cluster<T>> clusterMarkers = new HashMap<>();
    private int minClusterSize = 4;

    public DefaultClusterRenderer(Context context, GoogleMap map, ClusterManager<T> clusterManager) {
        this.map = map;
    }

    public void setAnimation(boolean animate) {
    }

    public int getMinClusterSize() { return minClusterSize; }
    public void setMinClusterSize(int size) { minClusterSize = size; }

    protected boolean shouldRenderAsCluster(Cluster<T> cluster) {
        return cluster.getSize() >= minClusterSize;
    }

    /**
     * An item with a snippet but no title gets it as snippet here; the library uses the snippet as
     * the title then.
     */
    protected void onBeforeClusterItemRendered(T item, MarkerOptions markerOptions) {
        if (item.getTitle() != null) markerOptions.title(item.getTitle());
        if (item.getSnippet() != null) markerOptions.snippet(item.getSnippet());
    }

    /**
     * Sets nothing here; the library's default draws a count icon for the cluster.
     */
    protected void onBeforeClusterRendered(Cluster<T> cluster, MarkerOptions markerOptions) {
    }

    /**
     * Empty here; the library's default refreshes the marker's title and snippet from the item.
     */
    protected void onClusterItemUpdated(T item, Marker marker) {
    }

    protected void onClusterUpdated(Cluster<T> cluster, Marker marker) {
    }

    public void onClustersChanged(Set<? extends Cluster<T>> clusters) {
        Map<T, Marker> oldItems = new HashMap<>(itemMarkers);
        itemMarkers.clear();
        markerItems.clear();
        for (Marker marker : clusterMarkers.keySet()) marker.remove();
        clusterMarkers.clear();
        for (Cluster<T> cluster : clusters) {
            if (shouldRenderAsCluster(cluster)) {
                MarkerOptions options = new MarkerOptions().position(cluster.getPosition());
                onBeforeClusterRendered(cluster, options);
                clusterMarkers.put(map.addMarker(options), cluster);
                continue;
            }
            for (T item : cluster.getItems()) {
                Marker marker = oldItems.remove(item);
                if (marker != null) {
                    marker.setPosition(item.getPosition());
                    onClusterItemUpdated(item, marker);
                } else {
                    MarkerOptions options = new MarkerOptions().position(item.getPosition());
                    onBeforeClusterItemRendered(item, options);
                    marker = map.addMarker(options);
                }
                itemMarkers.put(item, marker);
                markerItems.put(marker, item);
            }
        }
        for (Marker marker : oldItems.values()) marker.remove();
    }

    /** Takes this renderer's markers off the map. */
    public void clear() {
        for (Marker marker : markerItems.keySet()) marker.remove();
        for (Marker marker : clusterMarkers.keySet()) marker.remove();
        itemMarkers.clear();
        markerItems.clear();
        clusterMarkers.clear();
    }

    /** The marker of [item], or null when the item isn't shown on its own. */
    public Marker getMarker(T item) {
        return item == null ? null : itemMarkers.get(item);
    }

    public T getClusterItem(Marker marker) {
        return markerItems.get(marker);
    }

    public Cluster<T> getCluster(Marker marker) {
        return clusterMarkers.get(marker);
    }
}
