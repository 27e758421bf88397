package app.di2

import analytics.ViewStylePictureAnalytics
import app.domain.ViewStylePictureTracker

/**
 * Exposes ViewStylePictureAnalytics as ViewStylePictureTracker; callers see only the interface.
 */
class SyncModule {
    fun bindSync(impl: ViewStylePictureAnalytics): ViewStylePictureTracker = impl
}
