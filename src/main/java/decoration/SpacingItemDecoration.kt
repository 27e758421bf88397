/*
 * Sets per-item offsets so that a RecyclerView leaves an equal gap between items and none at its
 * outer edges, for both grid and linear layouts. getItemOffsets reads the item's adapter position,
 * resolves the gap in pixels, and then branches on the layout manager. The grid branch must come
 * first, because GridLayoutManager is a LinearLayoutManager and would otherwise be caught by the
 * linear branch. Any other layout manager gets no offsets.
 */
package decoration

import android.graphics.Rect
import android.view.View
import androidx.annotation.Px
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ui.dimen.roundToInt
import ui.dimen.toDp
import ui.dimen.toPixels

/**
 * Puts a gap between neighbouring items and none at the list's outer edges.
 *
 * With a [GridLayoutManager] the gap goes between rows and between columns; the column gap is
 * shared out so that every column keeps the same width, and the span size lookup is honoured, so
 * a full-span header row gets no side gap. With a [LinearLayoutManager] the gap goes before every
 * item but the first, along the list's orientation.
 *
 * @param spacing the gap in pixels; when null, [DEFAULT_SPACING_DP] converted for the list's
 * display.
 */
open class SpacingItemDecoration(@Px private val spacing: Int? = null) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // An item with no adapter position, such as one being removed, gets nothing set here, so
        // outRect is left as it came in.
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        // When spacing is null, the gap is converted from DEFAULT_SPACING_DP on every call, using
        // the parent's context.
        val gap = spacing ?: DEFAULT_SPACING_DP.toDp().toPixels(parent.context).roundToInt()

        when (val layoutManager = parent.layoutManager) {
            is GridLayoutManager -> {
                val spanCount = layoutManager.spanCount
                val lookup = layoutManager.spanSizeLookup
                val spanIndex = lookup.getSpanIndex(position, spanCount)
                val spanSize = lookup.getSpanSize(position)
                // The first row, span group 0, gets no gap before it, so the list's leading edge
                // stays flush; every later row gets the full gap.
                val before = if (lookup.getSpanGroupIndex(position, spanCount) > 0) gap else 0
                // Column i gets i*gap/n on its leading side and gap - (i+1)*gap/n on its trailing
                // side, so the gaps between columns are all equal to gap and the edges stay flush.
                val leading = spanIndex * gap / spanCount
                // Worked example with 3 columns and a gap of 12: column 0 gets 0 and 8, column 1
                // gets 4 and 4, and column 2 gets 8 and 0. Each neighbouring pair adds up to 12,
                // and every column gives up 8 in total. A full-span item (spanIndex 0, spanSize 3)
                // gets 0 on both sides.
                val trailing = gap - (spanIndex + spanSize) * gap / spanCount
                if (layoutManager.orientation == RecyclerView.VERTICAL) {
                    outRect.set(leading, before, trailing, 0)
                } else {
                    // In a horizontal grid the axes swap, so the row gap goes on the left and the
                    // column share goes on top and bottom.
                    outRect.set(before, leading, 0, trailing)
                }
            }
            is LinearLayoutManager -> {
                // Position 0 gets no gap before it; every later item gets the gap on top when
                // vertical or on the left when horizontal.
                val before = if (position > 0) gap else 0
                if (layoutManager.orientation == RecyclerView.VERTICAL) {
                    outRect.set(0, before, 0, 0)
                } else {
                    outRect.set(before, 0, 0, 0)
                }
            }
            else -> outRect.setEmpty()
        }
    }

    companion object {
        /**
         * This value is in dp, and it is converted to pixels only when no spacing is passed.
         */
        const val DEFAULT_SPACING_DP = 8
    }
}
