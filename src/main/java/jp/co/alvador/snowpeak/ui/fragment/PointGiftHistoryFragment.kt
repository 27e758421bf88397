/*
 * Shows the point gift history as a list. Once the view exists, it sets up the toolbar and list
 * and then fetches one page of history from the API off the main thread. On success the adapter's
 * contents are replaced. On failure the progress frame gives way to the toolbar's error view,
 * whose action button clears the list and reloads. Tapping a row logs an analytics event and opens
 * the detail activity with the item's code, its formatted date and its quantity.
 */
package jp.co.alvador.snowpeak.ui.fragment

import app.ui.adapter.PointGiftHistoryAdapter
import app.analytics.AnalyticsEvent
import app.api.SnowPeakApi2
import autodispose2.androidx.lifecycle.autoDispose
import androidx.fragment.app.Fragment
import android.content.Intent
import android.os.Bundle
import android.view.View
import ui.dimen.DividerItemDecoration
import delegate.viewBinding
import extension.setOnClick
import java.util.concurrent.CancellationException
import javax.inject.Inject
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.model.api.PointGiftHistory
import jp.co.alvador.snowpeak.ui.activity.PointGiftHistoryDetailActivity
import listener.ItemClickListener
import org.threeten.bp.ZoneId
import util.applyBottomInset
import util.applyTopInset
import app.util.subscribeSuccessBy
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import timber.log.Timber
import org.threeten.bp.format.DateTimeFormatter

class PointGiftHistoryFragment : BaseFragment(R.layout.fragment_point_gift_history) {
    @Inject
    lateinit var apiClient: SnowPeakApi2

    @Inject
    lateinit var analyticsEvent: AnalyticsEvent

    /**
     * Created in onCreate rather than with the view, so the same adapter and its items outlive a
     * recreated view and are attached again to the new RecyclerView.
     */
    private lateinit var adapter: PointGiftHistoryAdapter
    private val hostActivity by lazy { requireActivity() }
    private val binding by viewBinding(PointGiftHistoryBindingFactory)
    /**
     * Holds the cursor from the latest response, but loadHistory sets it back to null before every
     * request, so it is never passed to the API.
     */
    private var nextCursor: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = PointGiftHistoryAdapter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState);
        binding.toolbarInclude.errorView.setOnActionButtonClickListener {
            onRetryClick(it)
        }

        setupToolbar();
        setupRecyclerView();

        loadHistory()
    }

    private fun loadHistory() {
        // The progress frame appears only over an empty list, so a reload does not hide rows
        // already shown; onRetryClick empties the list first so that the frame shows there.
        if (adapter.itemCount == 0) {
            binding.frameLayout.visibility = View.VISIBLE
        }

        // Each load replaces the whole list, so it always requests the first page.
        nextCursor = null
        // the request runs off the main thread, results are observed on it
        val single = apiClient.fetchPointGiftHistory(nextCursor)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // Tying the subscription to viewLifecycleOwner disposes it with the view, so neither
        // callback runs against a binding whose view is gone.
        single.autoDispose(viewLifecycleOwner).subscribeSuccessBy(
            {
                adapter.clearItems();
                adapter.addItems(it.items)
                adapter.notifyDataSetChanged();
                nextCursor = it.next
                // The placeholder shows only when the response brought no items.
                binding.placeHolder.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE;
                binding.frameLayout.visibility = View.GONE;
                binding.toolbarInclude.errorView.visibility = View.GONE;
            },
            {
                // log the failure
                Timber.e(it);
                // A CancellationException is logged like any other error but leaves the views as
                // they are.
                if (it !is CancellationException) {
                    binding.frameLayout.visibility = View.GONE;
                    binding.toolbarInclude.errorView.visibility = View.VISIBLE;
                }
            });

        // The listener looks up the model by the tapped position at click time, so it reads
        // whatever the adapter holds after the latest load.
        adapter.setClickListener(object : ItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                val model: PointGiftHistory = adapter.getItem(position);
                // The date is turned into a string with the yyyy.MM.dd formatter, so the detail
                // screen receives display text, not a date object.
                val date: String = model.date.format(DATE_FORMATTER)
                analyticsEvent.logViewPointGiftHistoryDetail(model.code);
                launchDetailActivity(model.code, date, model.quantity);
            }

        });
    }

    private fun onRetryClick(it: View) {
        // Clearing first brings itemCount to 0, which makes loadHistory show the progress frame
        // again while the request runs.
        clearAdapter();
        loadHistory();
    }

    private fun clearAdapter() {
        adapter.clearItems();
    }

    private fun setupRecyclerView() {
        binding.recyclerView.applyBottomInset();
        binding.recyclerView.adapter = adapter;
        binding.recyclerView.addItemDecoration(DividerItemDecoration(hostActivity, R.drawable.divider_gray_h_16))
    }

    private fun setupToolbar() {
        binding.toolbar.applyTopInset();
        binding.imageView.setOnClick{onBackClick(it)}
    }

    private fun onBackClick(it: View) {
        // Back ends the whole host activity instead of popping this fragment.
        hostActivity.finish();
    }

    private fun launchDetailActivity(code: String, date: String, quantity: Int) {
        val intent: Intent = PointGiftHistoryDetailActivity.createIntent(hostActivity, code, date, quantity);
        hostActivity.startActivity(intent);
    }

    companion object {
        // pattern yyyy.MM.dd in the zone given by ZoneId.systemDefault()
        private val DATE_FORMATTER: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy.MM.dd").withZone(ZoneId.systemDefault());
        fun createFragment(): Fragment {
            return PointGiftHistoryFragment();
        }
    }
}
