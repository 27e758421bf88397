/*
 * Builds this app's package Uri for the screens that inject the provider.
 */
package app.uri

import android.content.Context
import android.net.Uri
import javax.inject.Inject

/**
 * The `package:` URI of this app (e.g. package:jp.co.alvador.snowpeak), built from the context's package name.
 */
class PackageUriStore @Inject constructor(context: Context) : PackageUriProvider {
    /**
     * Read once at construction; the context is a plain constructor parameter, not a property, so
     * it is not kept.
     */
    private val packageName = context.packageName

    /**
     * The package name becomes the scheme-specific part, and there is no fragment.
     */
    override fun getPackageUri(): Uri = Uri.fromParts("package", packageName, null)
}
