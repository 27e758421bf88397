/*
 * Feeds notification pages into a paging source keyed by String cursors. Initial and append loads
 * are posted to the handler, and each one asks the use case to load. The resulting page arrives
 * through the input relay, and errors from the relay go to the error port. The first page also
 * updates the latest-notification and empty ports. Subscriptions end at the view's ON_DESTROY.
 */
package notification

import A2.s
import android.os.Handler
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.util.subscribeSuccessBy
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import jp.co.alvador.snowpeak.model.NotificationFirstPage
import jp.co.alvador.snowpeak.model.ui.NotificationItem
import jp.co.alvador.snowpeak.model.ui.NotificationPage
import jp.co.alvador.snowpeak.model.ui.toNotificationFirstPage
import usecase.NotificationUseCase
import port.FinishRequestable
import port.PageRelay

class NotificationDataSource(
    private val viewLifecycleOwner: LifecycleOwner,
    private val useCase: NotificationUseCase,
    private val inputPort: PageRelay<NotificationPage>,
    private val latestNotificationPort: FinishRequestable<NotificationFirstPage>,
    private val emptyPort: FinishRequestable<Boolean>,
    private val errorPort: FinishRequestable<Throwable>,
    private val handler: Handler
) : s<String, NotificationItem>() {

    /**
     * For the initial load, params.a is the limit and there is no cursor; the items, null and the
     * page's next cursor go to callback.b.
     */
    override fun o(
        params: s.c_2<String>,
        callback: s.b_2<String, NotificationItem>
    ) {
        handler.post {
            fetchPage(params.a, null) {
                latestNotificationPort.accept(it.toNotificationFirstPage())
                // Receives true when the first page has no items or its last item is a Footer.
                emptyPort.accept(it.items.isEmptyOrEndsWithFooter())
                callback.b(it.items, null, it.next)
            }
        }
    }

    override fun m(params: s.d_2<String>, callback: s.a_2<String, NotificationItem>) {
        // Intentionally empty: pages are only appended
    }

    /**
     * For appends, params.b is the limit and params.a the cursor; the items and the next cursor go
     * to callback.a.
     */
    override fun k(params: s.d_2<String>, callback: s.a_2<String, NotificationItem>) {
        handler.post {
            fetchPage(params.b, params.a) {
                callback.a(it.items, it.next)
            }
        }
    }

    private fun fetchPage(
        limit: Int,
        next: String?,
        callback: (NotificationPage) -> Unit
    ) {
        // skip(1L) drops the relay's first emission and firstOrError keeps only the next page, so
        // each fetch hands at most one page to callback. The same event bounds both the
        // subscription and the load.
        val untilEvent = Lifecycle.Event.ON_DESTROY
        // Subscribe first so the page published after the request below is received
        inputPort.asObservable()
            .skip(1L)
            .firstOrError()
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(viewLifecycleOwner, untilEvent)))
            .subscribeSuccessBy({
                callback(it)
            }) {
                errorPort.accept(it)
            }
        useCase.load(viewLifecycleOwner, untilEvent, limit, next)
    }
}
