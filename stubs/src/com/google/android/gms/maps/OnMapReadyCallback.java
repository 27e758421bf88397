// Stand-in for the Maps SDK's OnMapReadyCallback (play-services-maps, which can't run here without Play services).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
