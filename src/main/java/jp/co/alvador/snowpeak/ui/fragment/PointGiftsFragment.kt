/*
 * Shows the list of point gifts fetched from SnowPeakApi2, switching between the list, an
 * empty-info row and an error header that has a retry action. onViewCreated wires the toolbar,
 * list, retry button and footer, then starts the load. The result is delivered on the main thread
 * and bound to the view lifecycle. The retention point given to newInstance is read back from the
 * arguments to fill the footer caption, and tapping a gift opens its detail activity.
 */
package jp.co.alvador.snowpeak.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.analytics.AnalyticsEvent
import app.api.SnowPeakApi2
import app.delegate.viewBinding
import app.ext.setOnClick
import logging.ErrorLogger
import app.ui.ResultFinisher
import app.ui.adapter.PointGiftAdapter
import app.ui.decoration.SpacingItemDecoration
import app.ui.listener.ItemClickListener
import app.util.clearScrollFlags
import app.util.setEnabledState
import app.util.subscribeSuccessBy
import app.util.toVisibleOrGone
import autodispose2.AutoDispose.autoDisposable
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.io.IOException
import javax.inject.Inject
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.databinding.FragmentPointGiftsBinding
import jp.co.alvador.snowpeak.model.api.PointGift
import jp.co.alvador.snowpeak.ui.activity.PointGiftDetailActivity

class PointGiftsFragment : BaseScreenFragment(R.layout.fragment_point_gifts) {

    @Inject lateinit var pointGiftsAdapter: PointGiftAdapter

    @Inject lateinit var apiClient: SnowPeakApi2

    @Inject lateinit var analyticsEvent: AnalyticsEvent

    @Inject lateinit var finishRequestable: ResultFinisher

    private val binding by viewBinding(FragmentPointGiftsBinding::bind)

    companion object {

        // The key "arg_retention_point" must match the one read in bindFooter, and getLong yields
        // 0 when the key is absent.
        fun newInstance(retentionPoint: Long): Fragment {
            return PointGiftsFragment().apply {
                arguments = Bundle().apply {
                    putLong("arg_retention_point", retentionPoint)
                }
            }
        }
    }

    /**
     * The subscription is scoped to viewLifecycleOwner rather than the fragment, so it is disposed
     * along with the view whose binding the callbacks update; retry calls this again for a new
     * request.
     */
    private fun loadPointGifts() {
        apiClient.fetchPointGifts()
            .observeOn(AndroidSchedulers.mainThread())
            .to(autoDisposable(AndroidLifecycleScopeProvider.from(viewLifecycleOwner)))
            .subscribeSuccessBy(
                ::onPointGiftsLoaded,
                ::onLoadError
            )
    }

    private fun onPointGiftsLoaded(items: List<PointGift>) {
        ErrorLogger.log("items: $items")
        pointGiftsAdapter.replaceItems(items)

        // Exactly one of the list and the info row is shown: an empty result hides the list and
        // shows the info row. The header is hidden so that an error state left from an earlier
        // failure is cleared after a retry succeeds.
        binding.recyclerView.visibility = items.isNotEmpty().toVisibleOrGone()
        binding.infoRow.visibility = items.isEmpty().toVisibleOrGone()

        binding.header.root.visibility = View.GONE
    }

    private fun onLoadError(throwable: Throwable) {
        ErrorLogger.logError(throwable)

        binding.recyclerView.visibility = View.GONE
        binding.infoRow.visibility = View.GONE

        binding.header.root.visibility = View.VISIBLE
        // An IOException is treated as recoverable and leaves the error header with its retry
        // button visible; any other throwable is rethrown after the error UI has been set.
        if (throwable is IOException) return
        throw throwable
    }

    private fun bindFooter() {
        setEnabledState(binding.container)

        val retentionPoint = requireArguments().getLong("arg_retention_point")
        binding.captionText.text = getString(R.string.point_gift_register_retention_point, retentionPoint)
    }

    private fun setupRetryButton() {
        binding.header.placeHolder.setOnActionButtonClickListener(::onRetryClicked)
    }

    private fun onRetryClicked(view: View) {
        loadPointGifts()
    }

    private fun setupRecyclerView() {
        binding.recyclerView.adapter = pointGiftsAdapter
        binding.recyclerView.addItemDecoration(
            SpacingItemDecoration(requireContext().resources.getDimension(R.dimen.spacing_06_2x).toInt())
        )

        pointGiftsAdapter.setClickListener(object : ItemClickListener {

            override fun onItemClick(view: View, position: Int) {
                // intentExtras returns a function that fills an Intent with the gift's code, and
                // position indexes the adapter's current items.
                val intentBuilder = PointGiftDetailActivity.intentExtras(pointGiftsAdapter.getItem(position).code, true)
                val activity = this@PointGiftsFragment.activity
                // activity is null when the fragment is no longer attached, and in that case the
                // tap is ignored.
                if (activity != null) {
                    activity.startActivity(intentBuilder(Intent(activity, PointGiftDetailActivity::class.java)), null)
                }
            }
        })
    }

    private fun setupToolbar() {
        clearScrollFlags(binding.toolbar)
        binding.icon.setOnClick(::onBackClicked)
    }

    private fun onBackClicked(view: View) {
        finishRequestable.requestFinish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null state means first creation, so the view event is logged once and not again when
        // the fragment is recreated.
        if (savedInstanceState == null) {
            analyticsEvent.logViewPointGiftList(getString(R.string.text_referral_point_regist))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
        setupRecyclerView()
        setupRetryButton()
        bindFooter()

        loadPointGifts()
    }
}
