/*
 * Exposes the map-ready observable that MapReadyProvider builds for this fragment.
 */
package jp.co.alvador.snowpeak.ui.fragment

import com.google.android.gms.maps.SupportMapFragment
import app.elvonor.MapReadyProvider

fun SupportMapFragment.getGoogleMapFlow() = MapReadyProvider(this).getObservable()
