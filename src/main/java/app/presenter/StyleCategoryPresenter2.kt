/*
 * Wires an image pager. bindView gives the view the adapter, a page transformer that slides nearby
 * pages sideways, and a page-selected listener that tracks the selected entry of items. unbind
 * does nothing.
 */
package app.presenter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.presenter.StyleCategoryPresenter
import presenter.StyleImagePagerCallback
import app.usecase.StyleCategoryClickUseCase
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.model.ui.LoadableImage
import jp.co.alvador.snowpeak.model.ui.StyleCategoryItem
import javax.inject.Inject

class StyleCategoryPresenter2 @Inject constructor(
    private val view: StyleImagePagerCallback,
    private val adapter: RecyclerView.Adapter<*>,
    private val useCase: StyleCategoryClickUseCase,
    private val items: List<StyleCategoryItem>
) : StyleCategoryPresenter {

    /**
     * Pages between -1 and 1 are shifted by position times the dimension; for example, position
     * -0.5 moves a page half that distance left. Pages further away get no shift.
     */
    private fun applyPageTransform(
        page: View,
        position: Float
    ) {
        when {
            position < -1f -> {
                page.translationX = 0f
            }
            position <= 1f -> {
                val offset = position * page.context.resources.getDimension(R.dimen.dimen_84px)
                page.translationX = offset
            }
            else -> { page.translationX = 0f }
        }
    }

    private fun trackItemClick(position: Int) {
        // position indexes items directly, so the adapter must list the same items in the same
        // order. The image must be a LoadableImage.Url, or the cast throws ClassCastException. The
        // tracked position is 1-based.
        val item = items[position]
        useCase.track(
            item.title,
            (item.image as LoadableImage.Url).url,
            position + 1
        )
    }

    override fun bindView() {
        view.setAdapter(adapter)
        view.setPageTransformer { page, position -> applyPageTransform(page, position) }
        view.setOnPageSelected { position -> trackItemClick(position) }
    }

    override fun unbind() {
        /* noop */
    }
}
