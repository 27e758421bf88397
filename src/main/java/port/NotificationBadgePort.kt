/*
 * Bridges a one-shot callback (Output) to a stream (NotificationInputPort): each result or error
 * becomes a NotificationBadge pushed to the observers subscribed at that moment.
 */
package port

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import jp.co.alvador.snowpeak.model.ui.NotificationBadge
import presentation.Output
import timber.log.Timber

/**
 * Carries the unread badge from the badge request (its Output) to the presenter that observes it. An error of the
 * request is logged and hides the badge, so the observers' stream never ends.
 */
class NotificationBadgePort : Output<NotificationBadge>, NotificationInputPort<NotificationBadge> {
    /**
     * A PublishSubject keeps no value, so an observer that subscribes after a badge was sent gets
     * only the badges sent later.
     */
    private val badges = PublishSubject.create<NotificationBadge>()

    override fun output(value: NotificationBadge) = badges.onNext(value)

    override fun error(throwable: Throwable) {
        Timber.e(throwable)
        badges.onNext(NotificationBadge(false))
    }

    /**
     * hide() stops observers from casting the stream back to the subject and pushing badges of
     * their own.
     */
    override fun observe(): Observable<NotificationBadge> = badges.hide()
}
