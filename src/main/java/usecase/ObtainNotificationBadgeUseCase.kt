/*
 * Nothing is returned: obtain only binds the presenter to the lifecycle owner, so results arrive
 * through the presenter and stop at the given event.
 */
package usecase

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import presenter.BadgePresenter

/**
 * Asks for the unread badge; the result reaches the badge's port. The request ends when lifecycle reaches
 * lifecycleEvent.
 */
class ObtainNotificationBadgeUseCase(private val badgePresenter: BadgePresenter) {
    fun obtain(lifecycle: LifecycleOwner, lifecycleEvent: Lifecycle.Event) {
        badgePresenter.bind(lifecycle, lifecycleEvent)
    }
}
