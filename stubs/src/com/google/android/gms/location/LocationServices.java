// Stand-in for Google Play services' LocationServices (play-services-location), which can't run here: there is no Play
// services app. The clients it hands out work over the platform's android.location.LocationManager, so the device
// location (under Robolectric: the one a test gives to the shadow of LocationManager) is what the app gets.
package com.google.android.gms.location;

import android.content.Context;

public class LocationServices {
    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }

    public static SettingsClient getSettingsClient(Context context) {
        return new SettingsClient(context);
    }
}
