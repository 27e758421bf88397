package app.rxjava.internal;

import C7.t_2;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Forwards values and errors to the downstream and puts the upstream
 * Disposable into the shared reference.
 *
 * @param <T> the value type of the main source
 */
public final class ForwardingObserver<T> implements t_2<T> {

    final t_2<? super T> downstream;

    final AtomicReference<F7.b_2> upstream;

    public ForwardingObserver(AtomicReference<F7.b_2> upstream, t_2<? super T> downstream) {
        this.upstream = upstream;
        this.downstream = downstream;
    }

    @Override
    public void b(T t) {
        downstream.b(t);
    }

    @Override
    public void d(F7.b_2 d) {
        // The Disposable goes only into the shared reference; d() is never forwarded downstream,
        // so dispose through that reference.
        J7.b_2.i(upstream, d);
    }

    @Override
    public void onError(Throwable t) {
        downstream.onError(t);
    }
}
