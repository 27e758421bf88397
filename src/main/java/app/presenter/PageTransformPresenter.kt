package app.presenter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.presenter.PageTransformContract
import app.ui.presenter.PageTransformView
import jp.co.alvador.snowpeak.R
import usecase.PageSelectedUseCase

class PageTransformPresenter(
    private val view: PageTransformView,
    private val adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>,
    private val useCase: PageSelectedUseCase
): PageTransformContract {

    /**
     * Outside [-1, 1] the page gets no shift. Inside it the shift is linear: position 0.5 moves
     * the page by half of carousel_shift_width, and -1 moves it by the full width to the left.
     */
    private fun applyPageTranslation(page: View, position: Float) {
        when {
            position < -1.0f -> {
                // Page is entirely off screen to the left
                page.translationX = 0.0f
            }
            position <= 1.0f -> {
                // Page is visible: shift it in proportion to its position
                page.translationX = (position * page.context.resources.getDimension(R.dimen.carousel_shift_width))
            }
            else -> {
                // Page is entirely off screen to the right
                page.translationX = 0.0f
            }
        }
    }

    private fun onPageSelected(position: Int) {
        // position is zero-based; the use case counts from 1
        useCase.execute(position + 1)
    }

    override fun attach() {
        view.setAdapter(adapter)
        // The transformer runs for every visible page during each scroll frame.
        view.setPageTransformer { page, position -> applyPageTranslation(page, position) }
        view.setOnPageSelectedListener { onPageSelected(it) }
    }

    override fun detach() {
    }
}
