// Stand-in for the Maps SDK's UiSettings (play-services-maps, which can't run here without Play services): the map's
// control and gesture switches.
package com.google.android.gms.maps;

/**
 * Has only these six switches; the library's UiSettings also has compass, zoom-control and
 * all-gestures switches.
 */
public final class UiSettings {
    private boolean myLocationButton = true, mapToolbar = true, zoomGestures = true, scrollGestures = true,
            rotateGestures = true, tiltGestures = true;

    public boolean isMyLocationButtonEnabled() { return myLocationButton; }
    public void setMyLocationButtonEnabled(boolean enabled) { myLocationButton = enabled; }
    public boolean isMapToolbarEnabled() { return mapToolbar; }
    public void setMapToolbarEnabled(boolean enabled) { mapToolbar = enabled; }
    public boolean isZoomGesturesEnabled() { return zoomGestures; }
    public void setZoomGesturesEnabled(boolean enabled) { zoomGestures = enabled; }
    public boolean isScrollGesturesEnabled() { return scrollGestures; }
    public void setScrollGesturesEnabled(boolean enabled) { scrollGestures = enabled; }
    public boolean isRotateGesturesEnabled() { return rotateGestures; }
    public void setRotateGesturesEnabled(boolean enabled) { rotateGestures = enabled; }
    public boolean isTiltGesturesEnabled() { return tiltGestures; }
    public void setTiltGesturesEnabled(boolean enabled) { tiltGestures = enabled; }
}
