/*
 * Declares the package URI source. provide, get and packageUri all return what getPackageUri
 * returns, so an implementer writes only that one method.
 */
package provider

import android.net.Uri

/**
 * The `package:` URI of this app, as the application-details settings screen takes it.
 */
interface PackageUriProvider {
    fun getPackageUri(): Uri

    fun provide(): Uri = getPackageUri()

    /** Same as [getPackageUri]. */
    fun get(): Uri = getPackageUri()

    /** Same as [getPackageUri]. */
    fun packageUri(): Uri = getPackageUri()
}
