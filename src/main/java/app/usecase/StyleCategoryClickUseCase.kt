/*
 * Passes the picture's title, URL and position straight to the tracker, adding no checks or
 * conversion of its own.
 */
package app.usecase

import javax.inject.Inject
import usecase.ViewStylePictureTracker

/** Logs a style picture shown in the picture pager; the position is 1-based. */
class StyleCategoryClickUseCase @Inject constructor(
    private val tracker: ViewStylePictureTracker,
) {
    fun track(title: String, imageUrl: String, position: Int) {
        tracker.trackViewStylePicture(title, imageUrl, position)
    }
}
