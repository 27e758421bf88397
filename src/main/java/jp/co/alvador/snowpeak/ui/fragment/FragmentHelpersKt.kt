/*
 * Private helpers: one checks whether the fragment holds coarse location permission, and the other
 * checks whether a repair post has a bring-in store id.
 */
package jp.co.alvador.snowpeak.ui.fragment

import android.Manifest
import android.content.pm.PackageManager
import androidx.fragment.app.Fragment
import jp.co.alvador.snowpeak.model.api.RepairInfoPost
import app.util.isNotNull

private fun Fragment.isCoarseLocationGranted() =
    checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

private fun RepairInfoPost.isBringStoreChosen() =
    bringStoreId.isNotNull()
