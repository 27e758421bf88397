// Stand-in for play-services-location's LocationAvailability (not served here with its client): whether a location
// provider can deliver locations.
package com.google.android.gms.location;

public final class LocationAvailability {
    private final boolean available;

    LocationAvailability(boolean available) {
        this.available = available;
    }

    public boolean isLocationAvailable() {
        return available;
    }
}
