/*
 * Declares a presenter that loads one page at a time: pass the previous page's next value, or null
 * to start.
 */
package presenter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * Loads one page of a list (up to limit items, after the page that gave next; null for the first page). The request
 * ends when lifecycleOwner reaches untilEvent.
 */
interface PagePresenter {
    fun loadPage(lifecycleOwner: LifecycleOwner, untilEvent: Lifecycle.Event, limit: Int, next: String?)
}
