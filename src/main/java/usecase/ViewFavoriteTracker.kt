/*
 * Takes no parameters, so each call stands for one view with no details attached.
 */
package usecase

/**
 * Sends the ViewFavorite event to analytics.
 */
interface ViewFavoriteTracker {
    fun trackViewFavorite()
}
