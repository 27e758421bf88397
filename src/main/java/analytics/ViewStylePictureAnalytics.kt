/*
 * Logs a "view_style_picture" event with an image's title, URL and position. The position is sent
 * as an int under the style_picture_number key.
 */
package analytics

import tracking.AnalyticsLauncher
import android.os.Bundle
import usecase.ViewStylePictureTracker
import javax.inject.Inject

class ViewStylePictureAnalytics @Inject constructor(
    private val analyticsLauncher: AnalyticsLauncher
) : ViewStylePictureTracker {
    override fun trackViewStylePicture(imageTitle: String, imageUrl: String, imagePosition: Int) {
        // Positions start at 1; 0 or less throws IllegalArgumentException, and nothing is logged.
        require(imagePosition > 0)
        analyticsLauncher.logEvent(
            "view_style_picture",
            Bundle().apply {
                putString("image_title", imageTitle)
                putString("image_url", imageUrl)
                putInt("style_picture_number", imagePosition)
            }
        )
    }

    companion object
}
