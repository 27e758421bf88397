/*
 * Sealed result of resolving a check-in location: coordinates found, location unavailable or
 * network unavailable.
 */
package jp.co.alvador.snowpeak.model.ui

import com.google.android.gms.maps.model.LatLng

sealed class CheckInLocationState {
    data class LocationAvailable(val location: LatLng) : CheckInLocationState()
    object LocationUnavailable : CheckInLocationState()
    object NetworkUnavailable : CheckInLocationState()
}
