/*
 * Supplies the fixed official site link as a parsed Uri each time it is invoked.
 */
package app.uri

import android.net.Uri
import javax.inject.Inject
import uri.OfficialSiteUriProvider

class SnowPeakOfficialUriStore @Inject constructor() : OfficialSiteUriProvider {
    override fun invoke(): Uri = Uri.parse("https://m.brand.example/v1/links/official_site")
}
