/*
 * Builds the repair tab from three API calls: a notice, the summaries of repairs still in
 * progress, and a few recent completed repairs. Results are delivered on the main thread and stop
 * at the view's ON_DESTROY; both loaders write the same loading, error and content views (frame,
 * header, card, sectionA), so the final screen depends on which call finishes last. onViewCreated
 * runs resetState, loadNotice and loadRepairKartes in that order, and the error header's action
 * button repeats the same sequence. Other taps log an analytics event and then open a URL, a
 * dialog or an activity.
 */
package jp.co.alvador.snowpeak.ui.fragment

import app.ui.adapter.RepairHistoriesAdapter
import app.ui.adapter.RepairKarteAdapter
import app.analytics.AnalyticsEvent
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.View.VISIBLE
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import app.api.SnowPeakApi2
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import click.onClick
import delegate.viewBinding
import app.ui.dialog.LiquidFuelRepairDialogFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.Singles
import java.util.concurrent.CancellationException
import javax.inject.Inject
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.databinding.FragmentRepairTabBinding
import jp.co.alvador.snowpeak.model.RepairId
import jp.co.alvador.snowpeak.ui.activity.RepairKarteDetailActivity
import jp.co.alvador.snowpeak.ui.activity.RepairedListActivity
import listener.ItemClickListener
import logging.ErrorLogger
import provider.CleaningServiceUriProvider
import provider.DryServiceUriProvider
import provider.RepairFaqUriProvider
import app.util.subscribeSuccessBy
import app.util.toVisibleOrGone
import app.ui.UrlOpener

class RepairTabFragment : BaseFragment(R.layout.fragment_repair_tab) {

    companion object {
        /**
         * Same value as View.GONE, used for the visibility writes below.
         */
        private const val GONE = 8

        fun newInstance(): Fragment = RepairTabFragment()
    }

    /**
     * Bound to the fragment's view, so it is only read between onViewCreated and the view's
     * destruction.
     */
    private val binding: FragmentRepairTabBinding by viewBinding(FragmentRepairTabBinding::bind)

    @Inject
    lateinit var apiClient: SnowPeakApi2
    @Inject
    lateinit var analyticsEvent: AnalyticsEvent
    @Inject
    lateinit var inRepairAdapter: RepairKarteAdapter
    @Inject
    lateinit var repairHistoriesAdapter: RepairHistoriesAdapter
    @Inject
    lateinit var cleaningServiceUriProvider: CleaningServiceUriProvider
    @Inject
    lateinit var dryServiceUriProvider: DryServiceUriProvider
    @Inject
    lateinit var repairFaqUriProvider: RepairFaqUriProvider
    @Inject
    lateinit var urlOpenable: UrlOpener

    /**
     * Passed as the next argument to both karte fetches; in this file only resetState assigns it,
     * and only to null.
     */
    private var repairKeyword: String? = null

    /**
     * Picks between the empty section (sectionD) and the list section (sectionB). For example, 0
     * in-repair items and 2 history items gives isEmpty false, so sectionD is gone and sectionB is
     * shown.
     */
    private fun updateEmptyState() {
        // Every step below writes to the binding, so skip when there is no view.
        if (isDetached || view == null) return

        // NOTE 修理中・修理歴がともに空のときは空表示に切り替える
        val isEmpty = inRepairAdapter.isEmpty && repairHistoriesAdapter.isEmpty

        binding.sectionD.visibility = isEmpty.toVisibleOrGone()
        binding.sectionB.visibility = (!isEmpty).toVisibleOrGone()
        binding.run {
            // Forced visible because the error branches of both loaders hide them.
            scroll.visibility = VISIBLE
            sectionA.visibility = VISIBLE
        }
    }

    /**
     * The zip waits for both requests, so one failure sends everything to onError and neither list
     * changes. Completed kartes are fetched with limit 4 but at most 3 are shown; a fourth result
     * is what keeps the "see all" heading visible.
     */
    private fun loadRepairKartes() {
        Singles.zip(
            apiClient.fetchRepairKarteSummaries(completed = false, next = repairKeyword),
            apiClient.fetchRepairKarteSummariesWithLimit(completed = true, limit = 4, next = repairKeyword)
        )
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(viewLifecycleOwner, Lifecycle.Event.ON_DESTROY)))
            .subscribeSuccessBy(
                onSuccess = { (responseInRepair, responseRepaired) ->
                    inRepairAdapter.apply {
                        // The old items are replaced, not appended to; the panel is hidden only
                        // when this response is empty.
                        clearItems()
                        addItems(responseInRepair.repairSummaries)
                        notifyDataSetChanged()
                        if (itemCount == 0) binding.panel.visibility = GONE
                    }
                    binding.valueOne.text = getString(R.string.title_no_completed, responseInRepair.count)

                    repairHistoriesAdapter.apply {
                        clearItems()
                        // With 4 completed results, 3 are shown and the size check keeps heading
                        // visible; with 3 results, all 3 are shown and heading is hidden.
                        responseRepaired.repairSummaries.take(3).forEach {
                            addItem(it)
                        }
                        notifyDataSetChanged()
                        // With no completed repairs, the history container is hidden; count still
                        // fills valueTwo.
                        if (itemCount == 0) binding.detailContainer.visibility = GONE
                    }

                    if (responseRepaired.repairSummaries.size < 4) binding.heading.visibility = GONE
                    binding.valueTwo.text = getString(R.string.title_repaired_list, responseRepaired.count)

                    // NOTE ローディングとエラー表示を隠す
                    binding.frame.visibility = GONE
                    binding.header.root.visibility = GONE
                    binding.card.visibility = VISIBLE

                    updateEmptyState()
                },
                onError = {
                    ErrorLogger.log(it)
                    // NOTE ローディングを隠してエラー表示
                    binding.run {
                        // Same error layout as loadNotice: the header is shown with its retry
                        // button, and all content is hidden.
                        frame.visibility = GONE
                        header.root.visibility = VISIBLE
                        scroll.visibility = GONE
                        card.visibility = GONE
                        sectionA.visibility = GONE
                    }
                }
            )
    }

    private fun loadNotice() {
        // NOTE ローディング表示
        binding.frame.visibility = VISIBLE

        // The loading frame shown above is not hidden here; only the karte loader hides it.
        apiClient.fetchRepairNotice()
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(viewLifecycleOwner, Lifecycle.Event.ON_DESTROY)))
            .subscribeSuccessBy(
                onSuccess = {
                    if (it.notice == "") binding.statusA.visibility = GONE
                    else {
                        // A non-empty notice is shown as-is; an empty one hides statusA.
                        binding.statusA.visibility = VISIBLE
                        binding.statusA.text = it.notice
                    }
                    // NOTE エラー表示を隠す
                    if (binding.header.root.visibility != VISIBLE) {
                        // Content is shown only if no error header is visible, so an earlier karte
                        // failure is not covered by a later notice success.
                        binding.header.root.visibility = GONE
                        binding.card.visibility = VISIBLE
                        binding.sectionA.visibility = VISIBLE
                    }
                },
                onError = {
                    // NOTE キャンセルは無視する
                    if (it is CancellationException) return@subscribeSuccessBy

                    // NOTE ローディングを隠してエラー表示
                    binding.run {
                        // Unlike the karte loader, a CancellationException is ignored above, so
                        // the screen is left as it is in that case.
                        frame.visibility = GONE
                        header.root.visibility = VISIBLE
                        scroll.visibility = GONE
                        card.visibility = GONE
                        sectionA.visibility = GONE
                    }
                }
            )
    }

    /**
     * Clears both adapters without notifying them; the lists redraw when a later successful load
     * calls notifyDataSetChanged.
     */
    private fun resetState() {
        inRepairAdapter.clearItems()
        repairHistoriesAdapter.clearItems()
        repairKeyword = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The reset runs before both loads so they start with a null keyword and no stale items.
        resetState()
        loadNotice()
        loadRepairKartes()

        binding.run {
            // Retry from the error header clears the state and starts both requests again.
            header.root.setOnActionButtonClickListener {
                resetState()
                loadNotice()
                loadRepairKartes()
            }
            // Each link tap logs its own analytics event before opening the provider's URL.
            footerA.onClick {
                analyticsEvent.logOpenCleaningService()
                val url = cleaningServiceUriProvider.url()
                urlOpenable.openUrl(url)
            }
            footerB.onClick {
                analyticsEvent.logOpenDryService()
                val url = dryServiceUriProvider.url()
                urlOpenable.openUrl(url)
            }
            sectionC.onClick {
                analyticsEvent.logOpenFaqRepair()
                val url = repairFaqUriProvider.url()
                urlOpenable.openUrl(url)
            }
            actionButton.onClick {
                analyticsEvent.logViewStartRepair()
                LiquidFuelRepairDialogFragment.show(childFragmentManager)
            }
            // Opens the full completed list, reachable only while heading is visible, which needs
            // 4 or more completed results.
            heading.onClick {
                analyticsEvent.logViewRepairCompList()
                // Skipped when the fragment is not attached to an activity.
                activity?.let {
                    it.startActivity(Intent(it, RepairedListActivity::class.java), null)
                }
            }

            // The adapters are attached after the requests start, but results arrive through the
            // main-thread scheduler, so they are handled only after this method returns.
            itemList.apply {
                adapter = inRepairAdapter.apply {
                    setClickListener(object : ItemClickListener {
                        override fun onItemClick(view: View, position: Int) {
                            // Reads the item's repaidId and wraps it in RepairId to build the
                            // detail Intent.
                            getItem(position).run {
                                // putRepairIdAction returns a function that fills in the given
                                // Intent for this repaidId.
                                val intentBuilder = RepairKarteDetailActivity.putRepairIdAction(RepairId(repaidId))
                                activity?.let {
                                    it.startActivity(intentBuilder(Intent(it, RepairKarteDetailActivity::class.java)), null)
                                }
                            }
                        }
                    })
                }
            }
            // Works like the in-repair list, but uses the history adapter, so the position refers
            // to its (at most 3) items.
            recentList.apply {
                adapter = repairHistoriesAdapter.apply {
                    setClickListener(object : ItemClickListener {
                        override fun onItemClick(view: View, position: Int) {
                            getItem(position).run {
                                val intentBuilder = RepairKarteDetailActivity.putRepairIdAction(RepairId(repaidId))
                                activity?.let {
                                    it.startActivity(intentBuilder(Intent(it, RepairKarteDetailActivity::class.java)), null)
                                }
                            }
                        }
                    })
                }
            }
        }
    }
}
