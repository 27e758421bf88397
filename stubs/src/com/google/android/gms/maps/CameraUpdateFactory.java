// Stand-in for the Maps SDK's CameraUpdateFactory (play-services-maps, which can't run here without Play services).
// Bounds are fitted in the Web Mercator projection that the map uses (256 dp of world at zoom 0).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLng(LatLng target) {
        return new CameraUpdate(map -> new CameraPosition(target, map.getCameraPosition().zoom));
    }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate(map -> new CameraPosition(target, zoom));
    }

    /** Fits [bounds] into the map's view, less [padding] pixels on each side. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        // Before layout, the view size falls back to the screen size. The Maps SDK instead throws
        // IllegalStateException when this update is applied to a map that has not been laid out.
        return new CameraUpdate(map -> fit(map, bounds, map.viewWidth(), map.viewHeight(), padding));
    }

    /** Fits [bounds] into a [width] x [height] pixel box, less [padding] pixels on each side. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int width, int height, int padding) {
        return new CameraUpdate(map -> fit(map, bounds, width > 0 ? width : map.viewWidth(), height > 0 ? height : map.viewHeight(), padding));
    }

    private static CameraPosition fit(GoogleMap map, LatLngBounds bounds, int width, int height, int padding) {
        double density = map.density();
        double dx = GoogleMap.x(bounds.northeast.longitude) - GoogleMap.x(bounds.southwest.longitude);
        if (dx < 0) dx += 1;
        double dy = GoogleMap.y(bounds.southwest.latitude) - GoogleMap.y(bounds.northeast.latitude);
        double w = Math.max(1, width - 2 * padding) / density, h = Math.max(1, height - 2 * padding) / density;
        double zoom = Math.log(Math.min(w / Math.max(dx, 1e-12), h / Math.max(dy, 1e-12)) / 256) / Math.log(2);
        float clamped = (float) Math.max(map.getMinZoomLevel(), Math.min(map.getMaxZoomLevel(), zoom));
        return new CameraPosition(bounds.getCenter(), clamped);
    }
}
