package app.rxjava.internal;

/**
 * Base class for queue-disposable implementations.
 *
 * @param <T> the element type
 */
public abstract class BaseQueue<T> implements io.reactivex.rxjava3.operators.QueueDisposable<T> {

    @Override
    public final boolean offer(T value) {
        // offer() is final and always throws, so subclasses can never take pushed values.
        throw new UnsupportedOperationException("Should not be called");
    }
}
