/*
 * Declares a presenter that checks a badge once, bound to a lifecycle.
 */
package presenter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * Works out once whether a badge shows; the request ends when lifecycleOwner reaches untilEvent.
 */
interface BadgePresenter {
    fun bind(lifecycleOwner: LifecycleOwner, untilEvent: Lifecycle.Event)
}
