/*
 * Takes no arguments, so nothing about the opened store is passed.
 */
package usecase

/**
 * Sends the ViewFavoriteOnlineStore event to analytics.
 */
interface ViewFavoriteOnlineStoreTracker {
    fun trackViewFavoriteOnlineStore()
}
