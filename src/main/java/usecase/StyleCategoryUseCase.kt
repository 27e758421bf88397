/*
 * load returns the repository's Completable untouched. The pictures reach the screen through the
 * repository's output, not through this call's result.
 */
package usecase

import app.port.StyleRepository
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject

/**
 * Loads the pictures of the screen's style category (GET /v1/images/{category_id}); the states go to the screen's
 * StyleCategoryOutput.
 */
class StyleCategoryUseCase @Inject constructor(
    private val repository: StyleRepository,
) {
    fun load(): Completable = repository.load()
}
