/*
 * Jumps a ViewPager2 to a page without animation, clamping the position to the adapter's range.
 */
package util

import androidx.viewpager2.widget.ViewPager2

/**
 * Moves to [item] at once (no scroll animation), clamped to the adapter's pages; without an
 * adapter or pages nothing happens.
 */
fun ViewPager2.setCurrentItemInternal(item: Int) {
    val count = adapter?.itemCount ?: 0
    if (count > 0) {
        // Clamping example: with 5 pages, item 9 goes to page 4 and item -2 goes to page 0.
        // Passing false skips the smooth scroll.
        setCurrentItem(item.coerceIn(0, count - 1), false)
    }
}

/** Opens [pager] on [position] at once (StyleImageFragment, once its adapter is set), clamped to its pages. */
fun setupPager(pager: ViewPager2, position: Int) {
    pager.setCurrentItemInternal(position)
}
