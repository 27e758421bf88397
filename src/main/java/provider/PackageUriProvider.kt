package provider

import android.net.Uri

/**
 * The `package:` URI of this app, as the application-details settings screen takes it.
 */
interface PackageUriProvider {
    fun getPackageUri(): Uri
}
