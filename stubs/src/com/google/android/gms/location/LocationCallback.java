// Stand-in for play-services-location's LocationCallback (not served here with its client): what
// FusedLocationProviderClient.requestLocationUpdates sends locations and availability to.
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }

    public void onLocationAvailability(LocationAvailability availability) {
    }
}
