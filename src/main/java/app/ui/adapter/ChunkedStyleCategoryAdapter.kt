package app.ui.adapter

import app.ui.holder.StyleImagesHolder
import jp.co.alvador.snowpeak.model.ui.ChunkedStyleCategoryItems

/**
 * All behavior comes from ChunkedListAdapter; this only fixes the item and holder types.
 */
class ChunkedStyleCategoryAdapter(
    factory: ViewFactory<StyleImagesHolder>,
    binder: ItemBinder<ChunkedStyleCategoryItems, StyleImagesHolder>,
    dataSource: DataSource<ChunkedStyleCategoryItems>
) : ChunkedListAdapter<ChunkedStyleCategoryItems, StyleImagesHolder>(factory, binder, dataSource) {
}
