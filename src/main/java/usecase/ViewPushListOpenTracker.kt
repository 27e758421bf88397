/*
 * Receives the URL as a plain String rather than a Uri.
 */
package usecase

/**
 * Sends the ViewPushListOpen event to analytics.
 */
interface ViewPushListOpenTracker {
    fun trackViewPushListOpen(url: String)
}
