/*
 * Creates PopularCategoryViewHolder instances for the adapter. viewType is ignored, so every type
 * gets the same item_category row.
 */
package app.ui.holder

import android.view.ViewGroup
import app.ui.adapter.ViewFactory
import javax.inject.Inject

class PopularCategoryViewHolderFactory @Inject constructor() : ViewFactory<PopularCategoryViewHolder> {
    override fun createViewHolder(parent: ViewGroup, viewType: Int): PopularCategoryViewHolder {
        return PopularCategoryViewHolder(parent)
    }
}
