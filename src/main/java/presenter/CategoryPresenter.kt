/*
 * Declares a loader whose Completable signals only when the style category request ends.
 */
package presenter

import io.reactivex.rxjava3.core.Completable

/**
 * Loads the pictures of one style category; the result goes to the screen's state, so the Completable only tells when
 * the request ended.
 */
interface CategoryPresenter {
    fun load(): Completable
}
