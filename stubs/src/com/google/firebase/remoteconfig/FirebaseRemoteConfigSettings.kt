// Stand-in for com.google.firebase:firebase-config (Firebase Remote Config), which is not served
// here: the settings object and its builder with the minimum fetch interval the app sets.
package com.google.firebase.remoteconfig

/**
 * Holds only the minimum fetch interval; the library's settings also carry a fetch timeout.
 */
class FirebaseRemoteConfigSettings private constructor(
    val minimumFetchIntervalInSeconds: Long,
) {
    class Builder {
        /**
         * Fetches inside this window are answered from the cache; 12 hours unless set.
         */
        var minimumFetchIntervalInSeconds: Long = DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS
            set(value) {
                require(value >= 0) { "Minimum interval between fetches has to be a non-negative number." }
                field = value
            }

        fun build(): FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds)
    }

    private companion object {
        const val DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS = 12 * 60 * 60L
    }
}
