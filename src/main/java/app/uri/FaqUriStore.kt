/*
 * Supplies the fixed FAQ link as a parsed Uri each time it is invoked.
 */
package app.uri

import android.net.Uri
import javax.inject.Inject
import uri.FaqUriProvider

class FaqUriStore @Inject constructor() : FaqUriProvider {
    override fun invoke(): Uri = Uri.parse("https://m.brand.example/v1/links/faq")
}
