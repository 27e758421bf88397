/*
 * Receives the online store's URL as a plain String.
 */
package usecase

/**
 * Sends the ViewStyleOnlineStore event to analytics.
 */
interface ViewStyleOnlineStoreTracker {
    fun trackViewStyleOnlineStore(storeUrl: String)
}
