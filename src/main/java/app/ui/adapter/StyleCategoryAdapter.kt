/*
 * Lays out one grid cell per StyleCategory value, using a rectangle layout for the first cell and
 * a square layout for the rest. getItemViewType turns a position into a StyleLayoutType ordinal,
 * and onCreateViewHolder turns that ordinal back into a layout and the matching holder class.
 * onBindViewHolder then picks the category by position and gives the holder a click callback.
 */
package app.ui.adapter

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import app.ui.holder.StyleCategoryHolder
import app.ui.holder.StyleCategoryViewHolder
import dagger.Lazy
import extension.inflate
import jp.co.alvador.snowpeak.model.ui.StyleCategory
import javax.inject.Inject

/**
 * Dagger's Lazy defers creating the click listener until the first get() in onBindViewHolder, and
 * returns that same instance afterwards.
 */
class StyleCategoryAdapter @Inject constructor(
    private val styleClickListener: Lazy<StyleClickListener>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = parent.inflate(StyleLayoutType.findByType(viewType).getLayoutResId(), false)
        // Each enum branch must build the holder class that onBindViewHolder dispatches on, or
        // binding reaches the throwing else branch.
        return when (StyleLayoutType.findByType(viewType)) {
            StyleLayoutType.Rectangle -> StyleCategoryHolder(view)
            StyleLayoutType.Square -> StyleCategoryViewHolder(view)
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        when (holder) {
            is StyleCategoryHolder -> holder.bindCategory(
                styleCategory = StyleCategory.byPosition(position),
                onClick = styleClickListener.get()::onStyleClick
            )
            is StyleCategoryViewHolder -> {
                holder.bind(
                    StyleCategory.byPosition(position),
                    styleClickListener.get()::onStyleClick,
                )
            }
            else -> {
                throw IllegalArgumentException("holder type is not supported")
            }
        }
    }

    override fun getItemCount(): Int = StyleCategory.values().size

    // The first item is shown as a rectangle, all others as squares
    override fun getItemViewType(position: Int): Int =
        when (position) {
            // For example, position 0 gives Rectangle's ordinal 0 and position 3 gives Square's
            // ordinal 1, which findByType maps back in onCreateViewHolder.
            0 -> StyleLayoutType.Rectangle.getTypeOrdinal()
            else -> StyleLayoutType.Square.getTypeOrdinal()
        }

    /**
     * Returns the spanSize of the category at this position, so cell widths come from
     * StyleCategory rather than from the layout type.
     */
    fun getSpanSize2(position: Int): Int = StyleCategory.byPosition(position).spanSize

    /** The grid's name for [getSpanSize2]. */
    fun getSpanSize(position: Int): Int = getSpanSize2(position)

    private enum class StyleLayoutType(@LayoutRes private val layoutResId: Int) {
        Rectangle(StyleCategoryHolder.getLayoutId()),
        Square(StyleCategoryViewHolder.layoutId);

        @LayoutRes
        fun getLayoutResId(): Int = layoutResId

        fun getTypeOrdinal(): Int = this.ordinal

        companion object {
            /**
             * Any view type other than the two enum ordinals throws.
             */
            fun findByType(type: Int): StyleLayoutType =
                values().find { it.getTypeOrdinal() == type }
                    ?: throw IllegalArgumentException("illegal type")
        }
    }

    interface StyleClickListener {
        fun onStyleClick(styleCategory: StyleCategory)
    }
}
