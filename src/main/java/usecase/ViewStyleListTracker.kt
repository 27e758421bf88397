/*
 * Takes the style category's name as a plain String.
 */
package usecase

/**
 * Sends the ViewStyleList event to analytics.
 */
interface ViewStyleListTracker {
    fun trackViewStyleList(categoryName: String)
}
