package app.di2

import analytics.ViewStyleOnlineStoreAnalytics
import app.domain.ViewStyleOnlineStoreTracker

/**
 * Exposes ViewStyleOnlineStoreAnalytics as ViewStyleOnlineStoreTracker; callers see only the
 * interface.
 */
class PreferenceModule {
    fun bindPreference(impl: ViewStyleOnlineStoreAnalytics): ViewStyleOnlineStoreTracker = impl
}
