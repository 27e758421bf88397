// Stand-in for android-maps-utils' ClusterItem, which is dropped here with the Maps SDK it is built on (the Maps SDK
// can't run without Play services): an item that ClusterManager places on the map.
package com.google.maps.android.clustering;

import com.google.android.gms.maps.model.LatLng;

public interface ClusterItem {
    LatLng getPosition();

    String getTitle();

    String getSnippet();

    Float getZIndex();
}
