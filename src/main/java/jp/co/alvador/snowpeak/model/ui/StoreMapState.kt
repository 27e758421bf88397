/*
 * Outcomes a store map screen reacts to: two kinds of failure, unusable location settings, a
 * camera target or bounds built from user and store positions, and stores to draw with or without
 * location permission.
 */
package jp.co.alvador.snowpeak.model.ui

import com.google.android.gms.maps.model.LatLng
import jp.co.alvador.snowpeak.model.Store

sealed class StoreMapState {
    object NetworkError : StoreMapState()
    object StoreObtainingError : StoreMapState()
    object LocationSettingUnavailable : StoreMapState()
    data class UpdateLocation(val location: LatLng) : StoreMapState()
    data class UpdateBounds(val userLocation: LatLng, val storeLocation: LatLng) : StoreMapState()
    data class PermissionNotGranted(val storesToDisplay: List<Store>) : StoreMapState()
    data class DisplayStores(val storesToDisplay: List<Store>) : StoreMapState()
}
