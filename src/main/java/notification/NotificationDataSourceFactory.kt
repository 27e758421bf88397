/*
 * Creates notification data sources from one lifecycle owner, one use case and one set of ports,
 * so every source shares the same relay and output ports. Each source gets its own Handler on the
 * main looper, so its load requests are posted to the main thread.
 */
package notification

import A2.e_2
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import jp.co.alvador.snowpeak.model.NotificationFirstPage
import jp.co.alvador.snowpeak.model.ui.NotificationItem
import jp.co.alvador.snowpeak.model.ui.NotificationPage
import usecase.NotificationUseCase
import port.FinishRequestable
import port.PageRelay

class NotificationDataSourceFactory(
    private val viewLifecycleOwner: LifecycleOwner,
    private val useCase: NotificationUseCase,
    private val inputPort: PageRelay<NotificationPage>,
    private val latestNotificationPort: FinishRequestable<NotificationFirstPage>,
    private val emptyPort: FinishRequestable<Boolean>,
    private val errorPort: FinishRequestable<Throwable>
) : e_2.c_2<String, NotificationItem>() {

    /**
     * Each call builds a new source with a fresh main-looper Handler, while the ports passed in
     * are the same references.
     */
    override fun b(): e_2<String, NotificationItem> {
        return NotificationDataSource(
            viewLifecycleOwner,
            useCase,
            inputPort,
            latestNotificationPort,
            emptyPort,
            errorPort,
            Handler(Looper.getMainLooper())
        )
    }
}
