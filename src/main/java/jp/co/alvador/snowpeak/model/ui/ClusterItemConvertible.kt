/*
 * Contract for map items, each exposing a coordinate and a name.
 */
package jp.co.alvador.snowpeak.model.ui

import com.google.android.gms.maps.model.LatLng

interface ClusterItemConvertible {
    val location: LatLng
    val name: String
}
