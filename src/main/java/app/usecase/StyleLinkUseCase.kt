/*
 * Hands the tapped link's URL to the online store tracker unchanged, with no checks and no state.
 */
package app.usecase

import javax.inject.Inject
import usecase.ViewStyleOnlineStoreTracker

/** Logs a tap on a style picture's product link, by the link's URL. */
class StyleLinkUseCase @Inject constructor(
    private val tracker: ViewStyleOnlineStoreTracker,
) {
    fun onLinkTapped(linkUrl: String) {
        tracker.trackViewStyleOnlineStore(linkUrl)
    }
}
