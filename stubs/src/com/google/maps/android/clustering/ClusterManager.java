// Stand-in for android-maps-utils' ClusterManager, which is dropped here with the Maps SDK it is built on (the Maps SDK
// can't run without Play services). It groups the items as the library's default algorithm does (items within 100 dp
// of an item at the camera's zoom join its cluster, placed at that item), hands the clusters to its renderer, re-clusters
// when the camera stops, and routes the map's marker and info-window taps to the cluster and item listeners.
package com.google.maps.android.clustering;

import android.content.Context;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class ClusterManager<T extends ClusterItem> implements GoogleMap.OnCameraIdleListener, GoogleMap.OnMarkerClickListener,
        GoogleMap.OnInfoWindowClickListener {
    public interface OnClusterClickListener<T extends ClusterItem> { boolean onClusterClick(Cluster<T> cluster); }
    public interface OnClusterItemClickListener<T extends ClusterItem> { boolean onClusterItemClick(T item); }
    public interface OnClusterItemInfoWindowClickListener<T extends ClusterItem> { void onClusterItemInfoWindowClick(T item); }

    private static final double MAX_DISTANCE_DP = 100;
    private final GoogleMap map;
    private final List<T> items = new ArrayList<>();
    private DefaultClusterRenderer<T> renderer;
    private OnClusterClickListener<T> clusterClickListener;
    private OnClusterItemClickListener<T> itemClickListener;
    private OnClusterItemInfoWindowClickListener<T> itemInfoWindowClickListener;

    public ClusterManager(Context context, GoogleMap map) {
        this.map = map;
        this.renderer = new DefaultClusterRenderer<>(context, map, this);
        map.setOnInfoWindowClickListener(this);
    }

    public DefaultClusterRenderer<T> getRenderer() { return renderer; }

    public void setRenderer(DefaultClusterRenderer<T> renderer) {
        // The new renderer stays empty until the next cluster(); the library reclusters right
        // away.
        if (this.renderer != null && this.renderer != renderer) this.renderer.clear();
        this.renderer = renderer;
    }

    public void setOnClusterClickListener(OnClusterClickListener<T> listener) { clusterClickListener = listener; }
    public void setOnClusterItemClickListener(OnClusterItemClickListener<T> listener) { itemClickListener = listener; }
    public void setOnClusterItemInfoWindowClickListener(OnClusterItemInfoWindowClickListener<T> listener) { itemInfoWindowClickListener = listener; }

    /**
     * Keeps duplicates; the library's default algorithm holds items in a set, so adding one twice
     * returns false.
     */
    public boolean addItem(T item) { return items.add(item); }
    public boolean addItems(Collection<T> newItems) { return items.addAll(newItems); }
    public void clearItems() { items.clear(); }

    /** Groups the items at the camera's zoom and has the renderer draw the groups. */
    public void cluster() {
        // Uses the zoom as is; the library's default algorithm truncates it to a whole level, so
        // zoom 10.7 counts as 10.
        double span = MAX_DISTANCE_DP / (256 * Math.pow(2, map.getCameraPosition().zoom));
        Set<T> placed = new LinkedHashSet<>();
        Set<Cluster<T>> clusters = new LinkedHashSet<>();
        for (T item : items) {
            if (placed.contains(item)) continue;
            List<T> members = new ArrayList<>();
            for (T other : items) {
                if (!placed.contains(other) && Math.abs(x(other) - x(item)) <= span / 2 && Math.abs(y(other) - y(item)) <= span / 2) {
                    members.add(other);
                }
            }
            placed.addAll(members);
            clusters.add(new StaticCluster<>(item.getPosition(), members));
        }
        renderer.onClustersChanged(clusters);
    }

    @Override
    public void onCameraIdle() {
        // Reclusters on every idle; the library's default setup reclusters only when the zoom
        // changed since the last one.
        cluster();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        Cluster<T> cluster = renderer.getCluster(marker);
        if (cluster != null) return clusterClickListener != null && clusterClickListener.onClusterClick(cluster);
        T item = renderer.getClusterItem(marker);
        return item != null && itemClickListener != null && itemClickListener.onClusterItemClick(item);
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        T item = renderer.getClusterItem(marker);
        if (item != null && itemInfoWindowClickListener != null) itemInfoWindowClickListener.onClusterItemInfoWindowClick(item);
    }

    private static double x(ClusterItem item) {
        return (item.getPosition().longitude + 180) / 360;
    }

    private static double y(ClusterItem item) {
        double sin = Math.sin(Math.toRadians(item.getPosition().latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    private static final class StaticCluster<T extends ClusterItem> implements Cluster<T> {
        private final LatLng position;
        private final List<T> items;

        StaticCluster(LatLng position, List<T> items) {
            this.position = position;
            this.items = items;
        }

        @Override public LatLng getPosition() { return position; }
        @Override public Collection<T> getItems() { return items; }
        @Override public int getSize() { return items.size(); }
    }
}
