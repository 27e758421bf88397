/*
 * StyleImageUseCase calls it with the title, the URL and a 1-based position.
 */
package usecase

/**
 * Sends the ViewStylePicture event to analytics.
 */
interface ViewStylePictureTracker {
    fun trackViewStylePicture(imageTitle: String, imageUrl: String, imagePosition: Int)
}
