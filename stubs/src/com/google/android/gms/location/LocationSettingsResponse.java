// Stand-in for play-services-location's LocationSettingsResponse (not served here with its client): the answer of
// SettingsClient.checkLocationSettings when the settings are satisfied.
package com.google.android.gms.location;

public class LocationSettingsResponse {
    LocationSettingsResponse() {
    }
}
