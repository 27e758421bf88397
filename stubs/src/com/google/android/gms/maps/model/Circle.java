// Stand-in for the Maps SDK's Circle (play-services-maps, which can't run here without Play services): a circle that
// GoogleMap.addCircle put on the map; remove() takes it off.
package com.google.android.gms.maps.model;

import java.util.List;

/**
 * Fixed once built; the library's Circle also has setters for center, radius and fill.
 */
public final class Circle {
    private final List<Circle> map;
    private final LatLng center;
    private final double radius;
    private final int fillColor;

    /** Called by the GoogleMap stand-in, which keeps its circles in [map]. */
    public Circle(List<Circle> map, CircleOptions options) {
        this.map = map;
        this.center = options.center;
        this.radius = options.radius;
        this.fillColor = options.fillColor;
    }

    public void remove() {
        map.remove(this);
    }

    public LatLng getCenter() {
        return center;
    }

    public double getRadius() {
        return radius;
    }

    public int getFillColor() {
        return fillColor;
    }
}
