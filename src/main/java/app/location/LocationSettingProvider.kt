/*
 * An interface over the device's location-provider switches.
 */
package app.location

/**
 * Whether the device's location providers are switched on.
 */
interface LocationSettingProvider {
    fun isGpsEnabled(): Boolean

    fun isNetworkEnabled(): Boolean
}
