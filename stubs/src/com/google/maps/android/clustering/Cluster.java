// Stand-in for android-maps-utils' Cluster, which is dropped here with the Maps SDK it is built on (the Maps SDK can't
// run without Play services): items that ClusterManager groups under one marker.
package com.google.maps.android.clustering;

import com.google.android.gms.maps.model.LatLng;
import java.util.Collection;

public interface Cluster<T extends ClusterItem> {
    LatLng getPosition();

    Collection<T> getItems();

    int getSize();
}
