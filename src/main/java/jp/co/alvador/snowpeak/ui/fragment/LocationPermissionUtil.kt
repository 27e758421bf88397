/*
 * Reports whether a fragment holds coarse location permission; fine location is not checked, so
 * approximate-only access counts as granted.
 */
package jp.co.alvador.snowpeak.ui.fragment

import android.Manifest
import android.content.pm.PackageManager
import androidx.fragment.app.Fragment

fun hasLocationPermission(fragment: Fragment): Boolean = fragment.isLocationPermissionGranted()

private fun Fragment.isLocationPermissionGranted() =
    checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION) ==
        PackageManager.PERMISSION_GRANTED
