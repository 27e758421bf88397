/*
 * Drives the notification inbox. load hands the view a ConcatAdapter of the rows plus a load-more
 * row, then asks for the first page. loadPage passes each request to NotificationPagePresenter,
 * which reports back through output or error, since this class is its Output. Results are posted
 * to the main thread and applied only while the fragment's view exists. showPage replaces the rows
 * for a first page and appends them for any later one. The loading flag allows one request at a
 * time, and the cursor in next feeds the load-more row.
 */
package app.presenter

import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import analytics.ViewPushListAnalytics
import analytics.ViewPushListOpenAnalytics
import app.browse.NotificationPagePresenter
import app.storage.NotificationRepository
import app.ui.WebUrlOpener
import app.ui.adapter.NotificationAdapter
import app.ui.presenter.NotificationsPresenter
import app.ui.presenter.NotificationsViewCallbacks
import autodispose2.androidx.lifecycle.autoDispose
import dagger.Lazy
import javax.inject.Inject
import jp.co.alvador.snowpeak.model.NotificationFirstPage
import jp.co.alvador.snowpeak.model.ui.NotificationItem
import jp.co.alvador.snowpeak.model.ui.NotificationPage
import jp.co.alvador.snowpeak.model.ui.toNotificationFirstPage
import jp.co.alvador.snowpeak.ui.fragment.NotificationsFragment
import presentation.Output
import timber.log.Timber

/**
 * The notification inbox (NotificationsFragment): loads the first page when the screen is shown or pulled to
 * refresh, the following pages when the list is scrolled to its end, and marks the notifications read up to the
 * newest one once the first page is shown. A failed fetch shows the message dialog (and the empty state while
 * nothing is listed).
 */
class NotificationListPresenter @Inject constructor(
    private val fragment: Fragment,
    private val repository: NotificationRepository,
    private val viewPushListTracker: ViewPushListAnalytics,
    private val viewPushListOpenTracker: ViewPushListOpenAnalytics,
) : NotificationsPresenter, NotificationAdapter.NotificationActionListener, Output<NotificationPage> {

    /**
     * Read on every use, so it follows the fragment's current callbacks; the fragment must be a
     * NotificationsFragment or the cast throws.
     */
    private val view: NotificationsViewCallbacks
        get() = (fragment as NotificationsFragment).viewCallbacks

    /**
     * Results for this instance come back through output and error.
     */
    private val pagePresenter = NotificationPagePresenter(repository, this)
    private val adapter = NotificationAdapter(Lazy { this })
    /**
     * Binding the load-more row asks for the page after the current next cursor.
     */
    private val loadMore = LoadMoreAdapter { loadPage(next) }
    private val mainThread = Handler(Looper.getMainLooper())

    /**
     * All rows shown, with the pages loaded so far joined in order.
     */
    private var items: List<NotificationItem> = emptyList()
    private var next: String? = null
    /**
     * Cursor of the request in flight. Null marks a first-page request, whose rows showPage puts
     * in place of the old ones instead of appending them.
     */
    private var requested: String? = null
    private var loading = false

    override fun initialize() {
        viewPushListTracker.execute()
    }

    override fun load() {
        view.showList(ConcatAdapter(adapter, loadMore))
        view.setOnRefreshListener { loadPage(null) }
        // Resets the flag so that a request left from an earlier view cannot block this first
        // load.
        loading = false
        loadPage(null)
    }

    /** next is null for the first page; a request while another runs is dropped (the spinner is hidden at its end). */
    private fun loadPage(next: String?) {
        if (loading) return
        loading = true
        requested = next
        // The request is tied to the view lifecycle and ends at ON_DESTROY.
        pagePresenter.loadPage(fragment.viewLifecycleOwner, Lifecycle.Event.ON_DESTROY, PAGE_SIZE, next)
    }

    // The page arrives on the client's thread; the view is driven on the main thread, while it still stands.
    override fun output(value: NotificationPage) {
        // Results that arrive after the view is gone are dropped.
        mainThread.post { if (fragment.view != null) showPage(value) }
    }

    override fun error(throwable: Throwable) {
        mainThread.post { if (fragment.view != null) showError(throwable) }
    }

    private fun showPage(page: NotificationPage) {
        loading = false
        val first = requested == null
        // For example, a first page of 20 rows followed by a second page of 20 gives 40 rows; a
        // later refresh starts again from its own rows.
        items = if (first) page.items else items + page.items
        next = page.next
        adapter.submitList(items)
        // The load-more row stays only while the server returns a next cursor.
        loadMore.shown = next != null
        view.hideRefresh()
        // A list holding only Footer rows counts as empty.
        if (items.none { it !is NotificationItem.Footer }) view.showEmptyState() else view.showContent()
        // Only a first page marks notifications read, from its newest notification.
        if (first) markRead(page.toNotificationFirstPage())
    }

    private fun showError(throwable: Throwable) {
        Timber.e(throwable)
        loading = false
        view.hideRefresh()
        // Rows already listed are kept, and the empty state shows only when there are none; the
        // dialog appears in both cases.
        if (items.isEmpty()) view.showEmptyState()
        view.showMessageDialog()
    }

    /** Marks every notification up to the newest read, which clears the unread badge. */
    private fun markRead(firstPage: NotificationFirstPage) {
        // A first page without a notification marks nothing.
        if (firstPage !is NotificationFirstPage.Notification) return
        repository.markRead(firstPage.id)
            .autoDispose(fragment.viewLifecycleOwner, Lifecycle.Event.ON_DESTROY)
            .subscribe({}, { Timber.e(it) })
    }

    override fun onNotificationClick(item: NotificationItem) {
        // Only content rows open a URL; other rows are ignored.
        if (item !is NotificationItem.Content) return
        viewPushListOpenTracker.trackViewPushListOpen(item.contentUrl)
        WebUrlOpener(fragment.requireActivity()).openUrl(item.contentUrl)
    }

    /** One progress row after the list while more pages follow; binding it asks for the next page. */
    private class LoadMoreAdapter(private val onReached: () -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var shown = false
            set(value) {
                // The adapter is notified only on a real change, by inserting or removing its
                // single row at position 0.
                if (field == value) return
                field = value
                if (value) notifyItemInserted(0) else notifyItemRemoved(0)
            }

        override fun getItemCount() = if (shown) 1 else 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(ProgressBar(parent.context)) {}

        /**
         * Every bind calls onReached; loadPage drops the call while a request is running.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = onReached()
    }

    companion object {
        /**
         * Number of rows asked for per page.
         */
        private const val PAGE_SIZE = 20
    }
}
