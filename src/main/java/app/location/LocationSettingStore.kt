/*
 * Implements LocationSettingProvider with the system location service.
 */
package app.location

import android.content.Context
import android.location.LocationManager

/**
 * Reads the provider switches from the system LocationManager on every call, so a change in the
 * settings is seen at once. Without a LocationManager both read as off.
 */
class LocationSettingStore(context: Context) : LocationSettingProvider {
    /**
     * The service is taken from the application context, so the store holds no screen.
     * getSystemService may return null, and the reads below map that case to false.
     */
    private val locationManager = context.applicationContext.getSystemService(LocationManager::class.java)

    /**
     * Each call asks the service afresh; nothing is cached in this class.
     */
    override fun isGpsEnabled(): Boolean =
        locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) ?: false

    override fun isNetworkEnabled(): Boolean =
        locationManager?.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ?: false
}
