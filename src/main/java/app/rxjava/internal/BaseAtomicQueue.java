/*
 * Base for queue-disposables whose state lives in the inherited AtomicInteger; offer always
 * throws.
 */
package app.rxjava.internal;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class BaseAtomicQueue<T> extends AtomicInteger implements io.reactivex.rxjava3.operators.QueueDisposable<T> {
    @Override
    public final boolean offer(T value) {
        throw new UnsupportedOperationException("Should not be called");
    }
}
