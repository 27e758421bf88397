/*
 * Handles a style-category grid. setupGrid attaches the adapter and lets it decide the span of
 * each cell. onStyleClick tracks the category's resolved title and then navigates to that
 * category. The lifecycle members are delegated to a ScreenLifecycleOwner built from the fragment.
 */
package app.presenter

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.StringResolver
import app.ui.adapter.StyleCategoryAdapter
import app.ui.presenter.ScreenLifecycleOwner
import app.ui.presenter.StyleCategoryScreenContract
import app.ui.presenter.StyleCategoryScreenView
import app.usecase.StyleCategoryScreenUseCase
import jp.co.alvador.snowpeak.model.ui.StyleCategory

class StyleCategoryScreen(
    fragment: Fragment,
    private val resources: StringResolver,
    private val view: StyleCategoryScreenView,
    private val adapter: StyleCategoryAdapter,
    private val useCase: StyleCategoryScreenUseCase
) : StyleCategoryScreenContract, ScreenLifecycleOwner by ScreenLifecycleOwner.of(fragment) {

    override fun onStyleClick(styleCategory: StyleCategory) {
        useCase.track(resources.getString(styleCategory.titleResId))
        view.navigateToStyleCategory(styleCategory)
    }

    override fun setupGrid() {
        view.setAdapter(adapter)
        // Span sizes come from the same adapter that was just set, so each cell's width follows
        // that adapter's getSpanSize for its position.
        view.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return adapter.getSpanSize(position)
            }
        })
    }
}
