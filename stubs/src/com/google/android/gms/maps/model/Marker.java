// Stand-in for the Maps SDK's Marker (play-services-maps, which can't run here without Play services): a marker that
// GoogleMap.addMarker put on the map; remove() takes it off.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {
    private final List<Marker> map;
    private LatLng position;
    private BitmapDescriptor icon;
    private String title;
    private String snippet;
    private Object tag;
    private boolean infoWindowShown;

    /** Called by the GoogleMap stand-in, which keeps its markers in [map]. */
    public Marker(List<Marker> map, MarkerOptions options) {
        this.map = map;
        this.position = options.position;
        this.icon = options.icon;
        this.title = options.title;
        this.snippet = options.snippet;
    }

    public void remove() {
        map.remove(this);
    }

    public LatLng getPosition() {
        return position;
    }

    /**
     * Accepts null; the library's Marker throws when the position is null.
     */
    public void setPosition(LatLng position) {
        this.position = position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void showInfoWindow() {
        infoWindowShown = true;
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    @Override
    public String toString() {
        return "Marker{" + title + " at " + position + "}";
    }
}
