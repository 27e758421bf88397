/*
 * Its single method is named execute rather than track and takes no arguments.
 */
package usecase

/**
 * Sends the ViewPushList event to analytics.
 */
interface ViewPushListTracker {
    fun execute()
}
