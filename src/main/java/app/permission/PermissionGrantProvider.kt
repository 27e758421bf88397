/*
 * Answers one question per call: whether the named permission is granted at this moment.
 */
package app.permission

/**
 * Whether the app holds a runtime permission, e.g. android.Manifest.permission.ACCESS_COARSE_LOCATION.
 */
interface PermissionGrantProvider {
    fun isGranted(permission: String): Boolean
}
