// Stand-in for Google Play services' FusedLocationProviderClient (play-services-location), which can't run here: there
// is no Play services app. It fuses the platform's own providers (GPS and network) of android.location.LocationManager:
// the last location is the newest one they know, updates come from every enabled provider, and the availability from
// whether any of them is enabled.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class FusedLocationProviderClient {
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};
    private final LocationManager locationManager;
    private final Map<LocationCallback, LocationListener> listeners = new HashMap<>();

    FusedLocationProviderClient(Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    /** The newest location that an enabled provider knows, or null. */
    public Task<Location> getLastLocation() {
        try {
            return Tasks.forResult(lastKnown());
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
    }

    /** The next location from an enabled provider (the last known one if there is one), or null when none is enabled. */
    public Task<Location> getCurrentLocation(int priority, CancellationToken token) {
        // The priority argument is ignored here. The fused client uses it to choose accuracy and
        // power use.
        TaskCompletionSource<Location> source = token == null ? new TaskCompletionSource<>() : new TaskCompletionSource<>(token);
        try {
            Location last = lastKnown();
            if (last != null || !anyEnabled()) {
                source.trySetResult(last);
                return source.getTask();
            }
            LocationListener listener = new Listener() {
                @Override
                public void onLocationChanged(Location location) {
                    locationManager.removeUpdates(this);
                    source.trySetResult(location);
                }
            };
            for (String provider : enabledProviders()) {
                locationManager.requestLocationUpdates(provider, 0L, 0f, listener, Looper.getMainLooper());
            }
            if (token != null) token.onCanceledRequested(() -> locationManager.removeUpdates(listener));
        } catch (SecurityException e) {
            source.trySetException(e);
        }
        return source.getTask();
    }

    /** Sends [callback] each location of the enabled providers, first the last known one, and the availability as providers turn on and off. */
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        Handler handler = new Handler(looper != null ? looper : Looper.getMainLooper());
        try {
            removeLocationUpdates(callback);
            Location last = lastKnown();
            boolean available = anyEnabled();
            LocationListener listener = new Listener() {
                @Override
                public void onLocationChanged(Location location) {
                    callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
                }

                @Override
                public void onProviderEnabled(String provider) {
                    callback.onLocationAvailability(new LocationAvailability(true));
                }

                @Override
                public void onProviderDisabled(String provider) {
                    callback.onLocationAvailability(new LocationAvailability(anyEnabled()));
                }
            };
            for (String provider : PROVIDERS) {
                if (locationManager.getProvider(provider) != null || locationManager.isProviderEnabled(provider)) {
                    // Only the request's interval is used. Its priority and fastest interval are
                    // ignored, unlike the fused client, which honours both.
                    locationManager.requestLocationUpdates(provider, request.getInterval(), 0f, listener, handler.getLooper());
                }
            }
            listeners.put(callback, listener);
            handler.post(() -> {
                if (listeners.get(callback) != listener) return;
                callback.onLocationAvailability(new LocationAvailability(available));
                if (last != null) listener.onLocationChanged(last);
            });
            return Tasks.forResult(null);
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        LocationListener listener = listeners.remove(callback);
        if (listener != null) locationManager.removeUpdates(listener);
        return Tasks.forResult(null);
    }

    private Location lastKnown() {
        Location newest = null;
        for (String provider : enabledProviders()) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && (newest == null || location.getTime() > newest.getTime())) newest = location;
        }
        return newest;
    }

    private boolean anyEnabled() {
        return enabledProviders().length > 0;
    }

    private String[] enabledProviders() {
        java.util.List<String> enabled = new java.util.ArrayList<>();
        for (String provider : PROVIDERS) if (locationManager.isProviderEnabled(provider)) enabled.add(provider);
        return enabled.toArray(new String[0]);
    }

    private abstract static class Listener implements LocationListener {
        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    }
}
