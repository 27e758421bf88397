/*
 * Passes the title, URL and 1-based position to the tracker in that order as its image parameters.
 */
package usecase

import javax.inject.Inject

/** Logs a style picture tapped in a category's list; the position is 1-based. */
class StyleImageUseCase @Inject constructor(
    private val tracker: ViewStylePictureTracker,
) {
    fun track(title: String, imageUrl: String, position: Int) {
        tracker.trackViewStylePicture(title, imageUrl, position)
    }
}
