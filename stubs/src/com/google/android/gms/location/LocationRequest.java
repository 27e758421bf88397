// Stand-in for play-services-location's LocationRequest (not served here with its client): the priority and intervals
// of a FusedLocationProviderClient request.
package com.google.android.gms.location;

public final class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;
    private int priority = 102;
    private long interval = 3_600_000L;
    private long fastestInterval = 600_000L;

    public LocationRequest() {
    }

    /**
     * Stores any int, unlike play-services-location, which throws IllegalArgumentException for an
     * unknown priority.
     */
    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public LocationRequest setInterval(long millis) {
        this.interval = millis;
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        this.fastestInterval = millis;
        return this;
    }

    public int getPriority() {
        return priority;
    }

    public long getInterval() {
        return interval;
    }

    public long getFastestInterval() {
        return fastestInterval;
    }
}
