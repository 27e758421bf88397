/*
 * Builds the account screen: a toolbar, a settings button, and a tab pager fed by the injected
 * adapter, with a custom view inflated for every tab. On view creation it fetches uncompleted
 * repair summaries off the main thread, maps them to a yes/no flag, and shows a badge only on the
 * third tab. Selecting a different tab resets the window brightness, and the order-history tab
 * records a view event. Subscriptions are cleared when the view is destroyed and disposed for good
 * when the fragment is destroyed.
 */
package jp.co.alvador.snowpeak.ui.fragment

import analytics.event.ViewOrderHistoryEvent
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import app.api.SnowPeakApi2
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.ui.adapter.AccountTabPagerAdapter
import app.util.setupToolbar
import app.util.toVisibleOrGone
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import delegate.viewBinding
import extension.inflate
import extension.setOnClick
import javax.inject.Inject
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.databinding.FragmentMyPageBinding
import jp.co.alvador.snowpeak.model.api.RepairKarteSummaries
import jp.co.alvador.snowpeak.ui.activity.SettingsActivity
import logging.ErrorLogger
import usecase.EventTrackingUseCase
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Function

@AndroidEntryPoint
class MyPageFragment : BaseLayoutFragment2(R.layout.fragment_my_page) {
    @Inject
    lateinit var apiClient: SnowPeakApi2
    @Inject
    lateinit var adapter: AccountTabPagerAdapter
    @Inject
    lateinit var eventTrackingUseCase: EventTrackingUseCase

    private val binding by viewBinding(FragmentMyPageBinding::bind)

    /**
     * clear in onDestroyView keeps the container reusable for a recreated view. After dispose in
     * onDestroy, anything added is disposed at once.
     */
    private val disposables = CompositeDisposable()

    override fun onDestroy() {
        try {
            disposables.dispose()
        } finally {
            super.onDestroy()
        }
    }

    override fun onDestroyView() {
        try {
            disposables.clear()
        } finally {
            super.onDestroyView()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The result is delivered through observeOn on the main thread, after this method returns.
        // By then the tab custom views inflated below exist for updateTabBadges to read.
        loadRepairBadges()

        binding.toolbar.setupToolbar()
        binding.imageView.setOnClick(::onSettingsClick)

        binding.viewPager.adapter = adapter
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // Every tab gets the account_tab view; updateTabBadges later requires each custom view to
        // be non-null and to contain tab_badge.
        for (i in 0 until adapter.count) {
            val tab = binding.tabLayout.getTabAt(i)
            tab?.customView = binding.tabLayout.inflate(R.layout.account_tab, attachToRoot = false)
        }

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Switching to another tab restores the default screen brightness.
                if (binding.viewPager.currentItem != tab.position) {
                    val window = requireActivity().window
                    val layoutParams = window.attributes.apply { screenBrightness = -1F }
                    window.attributes = layoutParams
                }

                // Tab positions index AccountTabPagerAdapter.tabs; only ORDER_HISTORY sends an
                // event, the other tabs do nothing.
                val t = AccountTabPagerAdapter.tabs[tab.position]
                when (t) {
                    AccountTabPagerAdapter.Tab.ORDER_HISTORY -> {
                        eventTrackingUseCase.track(ViewOrderHistoryEvent())
                    }
                    else -> {
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
    }

    /**
     * The integer array is used by RepairStatusFilter as the set of status codes that turn the
     * badge on.
     */
    private fun readTabColors(context: Context) =
        context.resources.getIntArray(R.array.tab_colors)

    private fun onSettingsClick(v: View) {
        startActivity(SettingsActivity.newIntent(requireContext()))
    }

    /**
     * Errors are logged and mapped to false, so the badge stays hidden and subscribeBy never
     * receives an error.
     */
    private fun loadRepairBadges() {
        val colors = readTabColors(requireContext())
        apiClient.fetchRepairKarteSummaries(completed = false, next = null)
            .subscribeOn(Schedulers.io())
            .map(RepairStatusFilter(colors))
            .onErrorReturn(::handleBadgeError)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onSuccess = ::onBadgeResult)
            .addTo(disposables)
    }

    private fun handleBadgeError(e: Throwable): Boolean {
        ErrorLogger.log(e)
        return false
    }

    private fun onBadgeResult(shouldShowBadge: Boolean) {
        updateTabBadges(shouldShowBadge)
    }

    /**
     * The guard skips updates once state is saved, the fragment is detached, or the view is gone,
     * since the binding needs a live view.
     */
    private fun updateTabBadges(shouldShowBadge: Boolean) {
        if (isStateSaved || isDetached || view == null) {
            return
        }

        (0 until adapter.count)
            .map { position ->
                requireNotNull(binding.tabLayout.getTabAt(position)?.customView)
            }
            .map { it.findViewById<ImageView>(R.id.tab_badge) }
            .forEachIndexed { index, imageView ->
                // Only the tab at index 2 can show the badge.
                imageView.visibility = (if (index == 2) shouldShowBadge else false).toVisibleOrGone()
            }
    }

    /**
     * Returns true when any repair summary's statusCode appears in the given array; an empty
     * summary list gives false.
     */
    private class RepairStatusFilter(
        private val statusCodes: IntArray
    ) : Function<RepairKarteSummaries, Boolean> {

        override fun apply(t: RepairKarteSummaries): Boolean {
            return t.repairSummaries.any { statusCodes.contains(it.statusCode) }
        }
    }

    companion object {
        fun newInstance(): Fragment = MyPageFragment()
    }
}
