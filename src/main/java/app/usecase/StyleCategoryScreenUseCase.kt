/*
 * Hands the category's title to the style list tracker unchanged, with no checks and no state.
 */
package app.usecase

import javax.inject.Inject
import usecase.ViewStyleListTracker

/** Logs that a style category was opened from the style top, by its title. */
class StyleCategoryScreenUseCase @Inject constructor(
    private val tracker: ViewStyleListTracker,
) {
    fun track(categoryName: String) {
        tracker.trackViewStyleList(categoryName)
    }
}
