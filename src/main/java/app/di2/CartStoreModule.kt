package app.di2

import analytics.ViewSignUpFromCheckinHistoryAnalytics
import app.domain.SignUpFromCheckinHistoryTracker

/**
 * Exposes ViewSignUpFromCheckinHistoryAnalytics as SignUpFromCheckinHistoryTracker; callers see
 * only the interface.
 */
class CartStoreModule {
    fun bindCartStore(impl: ViewSignUpFromCheckinHistoryAnalytics): SignUpFromCheckinHistoryTracker = impl
}
