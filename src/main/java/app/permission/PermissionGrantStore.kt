/*
 * Implements the permission check with the platform's self-permission query.
 */
package app.permission

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import javax.inject.Inject

/**
 * Asks the system on every call, so a permission granted or revoked in the settings is seen at once.
 */
class PermissionGrantStore @Inject constructor(context: Context) : PermissionGrantProvider {
    /**
     * Permission state is app-wide, so the application context gives the same answer as any
     * screen's context without holding a screen.
     */
    private val appContext = context.applicationContext

    /**
     * Only PERMISSION_GRANTED counts as granted. A denied permission, or a name the system doesn't
     * know, gives false.
     */
    override fun isGranted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(appContext, permission) == PackageManager.PERMISSION_GRANTED
}
