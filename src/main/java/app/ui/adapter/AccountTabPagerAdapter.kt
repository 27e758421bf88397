/*
 * Supplies the three account pages to a view pager, in the order of the shared tabs list. Both the
 * title lookup and the fragment factory index into that list, so a position always names the same
 * tab in both. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen is resumed.
 */
package app.ui.adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.ui.fragment.AccountInfoFragment
import jp.co.alvador.snowpeak.ui.fragment.OrderHistoryFragment
import jp.co.alvador.snowpeak.ui.fragment.RepairTabFragment

class AccountTabPagerAdapter(
    fm: FragmentManager,
    private val context: Context
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int {
        return tabs.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return when (tabs[position]) {
            Tab.ACCOUNT_INFO -> context.getString(R.string.key_global_navi_tab_member_info)
            Tab.ORDER_HISTORY -> context.getString(R.string.key_global_navi_tab_order_history)
            Tab.REPAIR -> context.getString(R.string.key_global_navi_tab_repair)
        }
    }

    override fun getItem(position: Int): Fragment {
        return when (tabs[position]) {
            Tab.ACCOUNT_INFO -> AccountInfoFragment.create()
            Tab.ORDER_HISTORY -> OrderHistoryFragment.createFragment()
            Tab.REPAIR -> RepairTabFragment.newInstance()
        }
    }

    enum class Tab {
        ACCOUNT_INFO, ORDER_HISTORY, REPAIR
    }

    companion object {

        /**
         * This list sets the order of the tabs on screen, and getCount, getPageTitle and getItem
         * all read it, so reordering it moves each title and fragment together.
         */
        val tabs: List<Tab> = listOf(Tab.ACCOUNT_INFO, Tab.ORDER_HISTORY, Tab.REPAIR)
    }
}
