/*
 * An implementation returns the Uri through invoke, so the provider is called like a function.
 */
package uri

import android.net.Uri

/**
 * The FAQ page that the settings screen opens.
 */
interface FaqUriProvider {
    operator fun invoke(): Uri
}
