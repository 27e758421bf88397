/*
 * Binds ChunkedStyleCategoryItems into StyleImagesHolder rows by passing the injected view
 * factory, item binder and data source unchanged to ChunkedListAdapter, adding no behaviour of its
 * own.
 */
package app.ui.adapter

import app.ui.holder.StyleImagesHolder
import jp.co.alvador.snowpeak.model.ui.ChunkedStyleCategoryItems
import javax.inject.Inject

class ChunkedStyleCategoryAdapter @Inject constructor(
    factory: ViewFactory<StyleImagesHolder>,
    binder: ItemBinder<ChunkedStyleCategoryItems, StyleImagesHolder>,
    dataSource: DataSource<ChunkedStyleCategoryItems>
) : ChunkedListAdapter<ChunkedStyleCategoryItems, StyleImagesHolder>(factory, binder, dataSource) {
}
