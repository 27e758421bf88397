/*
 * Declares a port that exposes a use case's values as an RxJava Observable.
 */
package port

import io.reactivex.rxjava3.core.Observable

/**
 * The values that a use case publishes, as its presenter observes them.
 */
interface NotificationInputPort<T : Any> {
    fun observe(): Observable<T>
}
