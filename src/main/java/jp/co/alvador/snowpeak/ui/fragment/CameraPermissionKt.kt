/*
 * Defines a Fragment extension property that checks, on each read, whether the CAMERA permission
 * is currently granted.
 */
package jp.co.alvador.snowpeak.ui.fragment

import android.Manifest
import android.content.pm.PackageManager
import androidx.fragment.app.Fragment

internal val Fragment.hasCameraPermission
    get() = isCameraPermissionGranted(this)

private fun isCameraPermissionGranted(fragment: Fragment): Boolean {
    return fragment.checkPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
}
