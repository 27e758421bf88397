/*
 * Operations a tab implements for its badge, its scroll position and app state.
 */
package contract

/**
 * The tab that shows the unread notifications' badge.
 */
interface NotificationBadgeView {
    fun showBadge()

    fun hideBadge()

    fun clearBadgeCount()

    fun scrollToTop()

    fun refreshAppState()
}
