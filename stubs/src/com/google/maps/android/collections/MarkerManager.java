// Stand-in for android-maps-utils' MarkerManager, which is dropped here with the Maps SDK it is built on (the Maps SDK
// can't run without Play services): collections of markers on one map.
package com.google.maps.android.collections;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import java.util.ArrayList;
import java.util.List;

public class MarkerManager {
    private final GoogleMap map;

    public MarkerManager(GoogleMap map) {
        this.map = map;
    }

    public Collection newCollection() {
        return new Collection();
    }

    public class Collection {
        private final List<Marker> markers = new ArrayList<>();

        public Marker addMarker(MarkerOptions options) {
            Marker marker = map.addMarker(options);
            markers.add(marker);
            return marker;
        }

        public boolean remove(Marker marker) {
            // Unlike the library, which takes a marker off the map only when this collection holds
            // it, this stub always removes it from the map.
            marker.remove();
            return markers.remove(marker);
        }

        public void clear() {
            for (Marker marker : markers) marker.remove();
            markers.clear();
        }

        public java.util.Collection<Marker> getMarkers() {
            return new ArrayList<>(markers);
        }
    }
}
