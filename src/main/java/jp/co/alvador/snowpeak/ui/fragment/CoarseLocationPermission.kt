/*
 * Public Fragment extensions answer two questions about the ACCESS_COARSE_LOCATION permission:
 * whether it is granted, and whether a rationale should be shown. Each one delegates to a private
 * helper.
 */
package jp.co.alvador.snowpeak.ui.fragment

import android.Manifest
import android.content.pm.PackageManager
import androidx.fragment.app.Fragment

/**
 * 粗い位置情報の権限が許可されているか確認する
 *
 * @return true:許可されている場合、false:許可されていない場合
 */
fun Fragment.isCoarseLocationGranted(): Boolean {
    return checkCoarseLocation()
}

/**
 * 粗い位置情報の権限のリクエスト理由を表示するか
 *
 * @return true:リクエスト理由を表示する場合、false:しない場合
 */
fun Fragment.shouldShowCoarseLocationRationale(): Boolean {
    return shouldShowRationale()
}

private fun Fragment.checkCoarseLocation(): Boolean {
    // Any result other than PERMISSION_GRANTED, such as a denial, counts as not granted.
    return checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
}

private fun Fragment.shouldShowRationale(): Boolean {
    return shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)
}
