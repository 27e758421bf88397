/*
 * An implementation returns the Uri through invoke, so the provider is called like a function.
 */
package uri

import android.net.Uri

/**
 * The official website that the settings screen's logo opens.
 */
interface OfficialSiteUriProvider {
    operator fun invoke(): Uri
}
