/*
 * Supplies three repair-record pages for one repair to a view pager, building each fragment with
 * the same repairId. It also builds custom tab views with an optional notification marker.
 * titleResIds sets both the page count and the titles, while getItem maps positions 0–2 to
 * fragments by hand, so the two must keep the same order and length.
 */
package app.ui.adapter

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.binding.ImageLabelBinding
import app.util.toVisibleOrGone
import com.google.android.material.tabs.TabLayout
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.model.RepairId
import jp.co.alvador.snowpeak.ui.fragment.RepairKarteDetailEntryFragment
import jp.co.alvador.snowpeak.ui.fragment.RepairKarteDiagnosisFragment
import jp.co.alvador.snowpeak.ui.fragment.RepairKarteResultFragment

class RepairTabPagerAdapter(
    private val resources: Resources,
    fm: FragmentManager,
    private val repairId: RepairId
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val titleResIds = arrayOf(
        R.string.key_global_navi_tab_repair_karte_diagnosis,
        R.string.key_global_navi_tab_repair_contact,
        R.string.key_global_navi_tab_repair_karte
    )

    override fun getCount() = titleResIds.size

    override fun getPageTitle(position: Int): CharSequence {
        return resources.getString(titleResIds[position])
    }

    /**
     * Positions past the end throw, with the upper bound taken from titleResIds, which reads "from
     * 0 to 2" for three titles.
     */
    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> RepairKarteDetailEntryFragment.newInstance(repairId)
            1 -> RepairKarteDiagnosisFragment.newInstance(repairId)
            2 -> RepairKarteResultFragment.newInstance(repairId)
            else -> throw IllegalArgumentException("position is not expected value, it must be from 0 to ${titleResIds.size - 1}")
        }
    }

    /**
     * Inflates a label-and-image view for the tab at position, without attaching it to tabLayout.
     * The image shows only when notification is true; otherwise it is gone, so the label takes its
     * space. A position outside 0–2 throws ArrayIndexOutOfBoundsException.
     */
    fun createTabView(tabLayout: TabLayout, position: Int, notification: Boolean): View {
        val binding = ImageLabelBinding.inflate(LayoutInflater.from(tabLayout.getContext()), tabLayout, false)
        binding.label.setText(titleResIds[position])
        binding.image.visibility = toVisibleOrGone(notification)
        return binding.root
    }
}
