/*
 * Takes Link.Valid only, so callers must narrow the link to its valid case before calling.
 */
package usecase

import jp.co.alvador.snowpeak.model.ui.Link

/**
 * Logs a tap on the staff recommendation's link. Implemented by analytics.StaffRecommendLinkAnalytics.
 */
interface StaffRecommendLinkTracker {
    fun trackStaffRecommendLinkTap(link: Link.Valid)
}
