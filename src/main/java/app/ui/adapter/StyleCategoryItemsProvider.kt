/*
 * Turns the view model's screen-state stream into list changes for an adapter. Only Loaded states
 * pass, and each one emits a Changed carrying that state's items flattened into a single list.
 */
package app.ui.adapter

import app.viewmodel.StyleCategoryOutput
import io.reactivex.rxjava3.core.Observable
import jp.co.alvador.snowpeak.model.ui.ChunkedStyleCategoryItems
import jp.co.alvador.snowpeak.model.ui.StyleCategoryScreenState
import javax.inject.Inject

class StyleCategoryItemsProvider @Inject constructor(private val output: StyleCategoryOutput) : DataSource<ChunkedStyleCategoryItems> {

    /**
     * View Modelから、Style Category Screenの表示内容を分類ごとに分割したものを取得する。
     */
    override fun get(): Observable<ListChange<ChunkedStyleCategoryItems>> =
        output.screenState().filter { state -> state is StyleCategoryScreenState.Loaded }
            .map { state ->
                require(state is StyleCategoryScreenState.Loaded)
                // require after filter smart-casts state to Loaded, which filter alone does not.
                // flatten joins the chunks in order, so [[a, b], [c]] becomes [a, b, c].
                ListChange.Changed(state.items.flatten())
            }
}
