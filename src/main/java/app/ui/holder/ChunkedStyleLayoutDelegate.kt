/*
 * Chooses one of three row layouts for a chunked style row. The view type is the ordinal of a
 * private enum derived from the item's subtype. createViewHolder maps that number back to the enum
 * and inflates the matching layout.
 */
package app.ui.holder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.DiffListAdapter
import app.ui.adapter.ViewFactory
import extension.inflate
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.model.ui.ChunkedStyleCategoryItems
import javax.inject.Inject

class ChunkedStyleLayoutDelegate @Inject constructor() : ViewFactory<StyleImagesHolder> {
    override fun resolveViewType(adapter: RecyclerView.Adapter<StyleImagesHolder>, position: Int): Int {
        // This works only when the adapter is a DiffListAdapter and the item at the position is a
        // ChunkedStyleCategoryItems; otherwise require or check throws.
        require(adapter is DiffListAdapter<*, *>)
        val item = adapter.getItem(position)
        check(item is ChunkedStyleCategoryItems)
        return LayoutType.fromItems(item).index
    }

    override fun createViewHolder(parent: ViewGroup, viewType: Int): StyleImagesHolder {
        val layoutType = LayoutType.fromValue(viewType)
        val layoutRes = when (layoutType) {
            LayoutType.LeftLarge -> R.layout.layout_present_style_left_large
            LayoutType.RightLarge -> R.layout.layout_present_style_right_large
            LayoutType.Flat -> R.layout.layout_present_style_middle
        }
        return StyleImagesHolder(parent.inflate(layoutRes, false))
    }

    private enum class LayoutType {
        LeftLarge, RightLarge, Flat;

        /**
         * LeftLarge is 0, RightLarge is 1 and Flat is 2; fromValue reverses this, and a number
         * outside 0..2 throws.
         */
        val index: Int
            get() = ordinal

        companion object {
            fun fromValue(value: Int) = values()[value]

            fun fromItems(items: ChunkedStyleCategoryItems) = when (items) {
                is ChunkedStyleCategoryItems.LeftLarge -> LeftLarge
                is ChunkedStyleCategoryItems.RightLarge -> RightLarge
                is ChunkedStyleCategoryItems.Flat -> Flat
            }
        }
    }
}
