/*
 * Loads one page of notifications and forwards it, or the error, to the output. The chain is
 * disposed at the given lifecycle event.
 */
package app.browse

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import data.NotificationRepository
import jp.co.alvador.snowpeak.model.api.Notifications
import jp.co.alvador.snowpeak.model.api.toNotificationItems
import jp.co.alvador.snowpeak.model.ui.NotificationPage
import presentation.Output
import presenter.PagePresenter
import app.util.subscribeSuccessBy

class NotificationPagePresenter(
    private val repository: NotificationRepository,
    private val output: Output<NotificationPage>
) : PagePresenter {

    override fun loadPage(
        lifecycleOwner: LifecycleOwner,
        untilEvent: Lifecycle.Event,
        limit: Int,
        next: String?
    ) {
        // next is the paging cursor passed straight to the repository. The mapped page carries the
        // response's next value, so the caller can pass it back to load the following page.
        repository.fetchNotifications(limit, next)
            .map(PageMapper::toPage)
            .to(
                AutoDispose.autoDisposable<NotificationPage>(
                    AndroidLifecycleScopeProvider.from(lifecycleOwner, untilEvent)
                )
            )
            .subscribeSuccessBy(output::output, output::error)
    }

    private object PageMapper {
        fun toPage(notifications: Notifications) =
            NotificationPage(
                notifications.toNotificationItems(),
                notifications.next
            )
    }
}
