package app.rxjava.internal;

import C7.q_2;

/**
 * Base class for an observer that is also handed to its downstream as a queue.
 *
 * @param <T> the upstream value type
 * @param <R> the downstream value type
 */
public abstract class BasicFuseableObserver<T, R> implements q_2<T>, L7.e_2<R> {

    /** The downstream observer. */
    protected final q_2<? super R> downstream;

    /** The upstream disposable. */
    protected F7.b_2 upstream;

    /** The upstream as a queue, if it is one. */
    protected L7.e_2<T> queue;

    /** Flag indicating no further terminal event should be accepted. */
    protected boolean done;

    /** Holds the established fusion mode of the upstream. */
    protected int fusionMode;

    /**
     * Wraps the given downstream observer.
     * @param downstream the observer, not null (not verified)
     */
    public BasicFuseableObserver(q_2<? super R> downstream) {
        this.downstream = downstream;
    }

    @Override
    public void a() {
        // After completion or an error, later completions are dropped, so the downstream sees at
        // most one terminal signal.
        if (done) {
            return;
        }
        done = true;
        downstream.a();
    }

    /**
     * Called right after this observer has been passed to the downstream.
     */
    protected void onStart() {
    }

    @Override
    public void clear() {
        // Precondition: the upstream was an L7.e_2, or queue is still null here.
        queue.clear();
    }

    @Override
    public final void d(F7.b_2 s) {
        // s is stored, and the downstream notified, only when J7.b_2.r(upstream, s) returns true.
        if (J7.b_2.r(upstream, s)) {
            upstream = s;
            if (s instanceof L7.e_2) {
                @SuppressWarnings("unchecked")
                L7.e_2<T> qs = (L7.e_2<T>)s;
                queue = qs;
            }

            // If this is overridden to return false, d() neither passes this observer downstream
            // nor calls onStart().
            if (isFusionEnabled()) {
                downstream.d(this);
                onStart();
            }
        }
    }

    @Override
    public void e() {
        upstream.e();
    }

    /**
     * @return {@code true} if this observer should be passed to the downstream
     * and {@link #onStart()} be called.
     */
    protected boolean isFusionEnabled() {
        return true;
    }

    @Override
    public boolean g() {
        return upstream.g();
    }

    /**
     * Passes the error to {@code G7.a_2.b}, disposes the upstream and signals
     * the error through {@link #onError(Throwable)}.
     * @param t the exception to signal, not null (not verified)
     */
    protected final void fail(Throwable t) {
        // The upstream is disposed before the error is signalled, so the error goes downstream
        // after cancellation.
        G7.a_2.b(t);
        upstream.e();
        onError(t);
    }

    /**
     * Requests the given fusion mode from the upstream queue unless bit 4 of
     * the mode is set, and remembers the mode granted.
     * @param mode the mode requested
     * @return the established fusion mode or 0 if not successful
     */
    protected final int requestFusion(int mode) {
        L7.f_2 qs = queue;
        // With no upstream queue, or with mode bit 4 set, nothing is requested and 0 is returned.
        if (qs != null && (mode & 4) == 0) {
            int m = qs.n(mode);
            // A result of 0 leaves the fusionMode from earlier.
            if (m != 0) {
                fusionMode = m;
            }
            return m;
        }
        return 0;
    }

    @Override
    public boolean isEmpty() {
        return queue.isEmpty();
    }

    /**
     * Always throws; values are never offered to this queue.
     */
    @Override
    public final boolean offer(R value) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public void onError(Throwable t) {
        if (done) {
            // An error after termination goes to X7.a_2.q, not to the downstream.
            X7.a_2.q(t);
            return;
        }
        done = true;
        downstream.onError(t);
    }
}
