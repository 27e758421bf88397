/*
 * Provides a ViewPager subclass that adds nothing but a listener interface whose three callbacks
 * do nothing by default, plus a TabLayout helper that links tabs to it.
 */
package jp.co.alvador.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout

/**
 * The pager of the apparel category screen (layout fragment_product_category_apparel, id page_switcher): a plain
 * ViewPager whose page-change listener needs to override only the callbacks it uses.
 */
open class ViewPageSwitcher @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    /**
     * ViewPager.OnPageChangeListener with empty defaults.
     */
    interface OnPageChangeListener : ViewPager.OnPageChangeListener {
        /**
         * Each default returns Unit, so an implementer can override only onPageSelected, for
         * example, and ignore the scroll callbacks.
         */
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit

        override fun onPageSelected(position: Int) = Unit

        override fun onPageScrollStateChanged(state: Int) = Unit
    }
}

/**
 * Links the tabs to the switcher's pages and titles (TabLayout's own ViewPager linking).
 */
fun TabLayout.setupWithViewPager(viewPageSwitcher: ViewPageSwitcher) {
    // The upcast makes the next call plainly TabLayout's own method that takes a ViewPager, rather
    // than this extension.
    val viewPager: ViewPager = viewPageSwitcher
    setupWithViewPager(viewPager)
}
