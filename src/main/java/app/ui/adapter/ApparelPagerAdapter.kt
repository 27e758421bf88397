/*
 * Turns a fixed list of apparel category items into swipeable pages, one ApparelCategoryFragment
 * per item, each titled with that item's category name.
 */
package app.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import jp.co.alvador.snowpeak.model.ui.ApparelCategoryViewPagerItem
import jp.co.alvador.snowpeak.ui.fragment.ApparelCategoryFragment

class ApparelPagerAdapter(
    fragmentManager: FragmentManager,
    private val items: List<ApparelCategoryViewPagerItem>
) : FragmentPagerAdapter(
    fragmentManager,
    BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
) {

    override fun getCount() = items.size

    override fun getPageTitle(position: Int) = items[position].category.name

    override fun getItem(position: Int): Fragment {
        return ApparelCategoryFragment.newInstance(items[position])
    }
}
