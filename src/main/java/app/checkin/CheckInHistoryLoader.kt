/*
 * Pages through check-in history one request at a time. Each fetchNextPage call sends the stored
 * page token. On success the response's next token is saved, the end flag is set when that token
 * is null, and only the items are passed on. reset sends the next request back to the first page
 * with a null token.
 */
package app.checkin

import app.api.SnowPeakApi2 as ApiClient
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import jp.co.alvador.snowpeak.model.api.CheckInHistory
import jp.co.alvador.snowpeak.model.api.PaginatedResponse
import javax.inject.Inject

class CheckInHistoryLoader @Inject constructor(private val apiClient: ApiClient) {
    private val nextPageToken = AtomicReference<String>()
    private val loading = AtomicBoolean(false)
    private val endReached = AtomicBoolean(false)

    var isEndReached: Boolean
        get() = endReached.get()
        set(value) = endReached.set(value)
    /**
     * Only the doOnSubscribe in fetchNextPage sets this; nothing in this class sets it back to
     * false except this setter.
     */
    var isLoading: Boolean
        get() = loading.get()
        set(value) = loading.set(value)

    fun fetchNextPage(): Single<List<CheckInHistory>> {
        // The token is read when fetchNextPage is called, not on subscribe, so two Singles built
        // before either succeeds request the same page.
        return apiClient.fetchCheckInHistory(nextPageToken.get())
            .doOnSuccess {
                nextPageToken.set(it.next)
                isEndReached = it.next == null
            }
            .map(ExtractCheckInItems)
            .doOnSubscribe { isLoading = true }
    }

    /**
     * Leaves the loading flag as it is.
     */
    fun reset() {
        nextPageToken.set(null)
        endReached.set(false)
    }

    private object ExtractCheckInItems : Function<PaginatedResponse<CheckInHistory>, List<CheckInHistory>> {
        override fun apply(it: PaginatedResponse<CheckInHistory>): List<CheckInHistory> {
            return it.items
        }
    }
}
