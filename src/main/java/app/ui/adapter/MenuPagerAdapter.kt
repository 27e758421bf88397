/*
 * Serves five fixed menu pages to a view pager and tracks the page on screen as primaryItem, for
 * callers to reach the current page. The pager calls setPrimaryItem when the current page changes,
 * and each page object is cast to PageActionListener there.
 */
package app.ui.adapter

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import jp.co.alvador.snowpeak.ui.fragment.BlockAppUsageFragment
import jp.co.alvador.snowpeak.ui.fragment.BlockAppUsageFragment2
import jp.co.alvador.snowpeak.ui.fragment.CheckInFragment
import jp.co.alvador.snowpeak.ui.fragment.ContainerFragment
import jp.co.alvador.snowpeak.ui.fragment.HomeFragment
import jp.co.alvador.snowpeak.ui.fragment.PageActionListener
import javax.inject.Inject

class MenuPagerAdapter @Inject constructor(fm: FragmentManager) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    var primaryItem: PageActionListener? = null
        private set

    override fun getCount() = 5

    override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
        // When the pager reports the same object again, the check skips the cast. A page fragment
        // that is not a PageActionListener makes the cast throw ClassCastException.
        if (primaryItem != obj) {
            primaryItem = obj as PageActionListener
        }
        super.setPrimaryItem(container, position, obj)
    }

    /**
     * menuItem is the page position, 0 to 4 to match getCount, and any other value throws.
     */
    override fun getItem(menuItem: Int): Fragment {
        return when (menuItem) {
            0 -> HomeFragment.newInstance()
            1 -> ContainerFragment.newInstance()
            2 -> BlockAppUsageFragment2.newInstance()
            3 -> CheckInFragment.newInstance()
            4 -> BlockAppUsageFragment.createFragment()
            else -> throw IllegalArgumentException("invalid menu position")
        }
    }
}
