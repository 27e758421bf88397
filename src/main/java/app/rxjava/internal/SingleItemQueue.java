/*
 * Delivers one value, completion or error to one downstream, either pushed directly or, once
 * fusion is granted, handed over through poll.
 */
package app.rxjava.internal;

import C7.q_2;

/**
 * Holds at most one value for the downstream. The state is kept in the
 * integer: 2 terminated, 4 disposed, 8 fused and empty, 16 fused with a
 * value ready, 32 fused value consumed.
 */
public class SingleItemQueue<T> extends BaseAtomicQueue<T> {

    protected final q_2<? super T> downstream;
    protected T value;

    public SingleItemQueue(q_2<? super T> downstream) {
        this.downstream = downstream;
    }

    @Override
    public final void clear() {
        lazySet(32);
        value = null;
    }

    @Override
    public void e() {
        set(4);
        value = null;
    }

    public final void complete() {
        // Mask 0x36 covers states 2, 4, 16 and 32, so completion goes out only from state 0 or 8.
        if ((get() & 0x36) != 0) {
            return;
        }
        lazySet(2);
        downstream.a();
    }

    @Override
    public final boolean g() {
        return get() == 4;
    }

    @Override
    public final boolean isEmpty() {
        return get() != 16;
    }

    public final void emit(T value) {
        int state = get();
        if ((state & 0x36) != 0) {
            return;
        }
        q_2<? super T> observer = downstream;
        // In fused mode the value is parked and c(null) tells the downstream to poll; otherwise it
        // is sent directly.
        if (state == 8) {
            this.value = value;
            lazySet(16);
            observer.c(null);
        } else {
            lazySet(2);
            observer.c(value);
        }
        // Completion is skipped if the downstream disposed during c.
        if (get() != 4) {
            observer.a();
        }
    }

    public final void fail(Throwable throwable) {
        if ((get() & 0x36) != 0) {
            X7.a_2.q(throwable);
            return;
        }
        lazySet(2);
        downstream.onError(throwable);
    }

    @Override
    public final int n(int mode) {
        // Only mode bit 2 is granted; other requests return 0 and leave the state alone.
        if ((mode & 2) != 0) {
            lazySet(8);
            return 2;
        }

        return 0;
    }

    @Override
    public final T poll() throws Exception {
        // The parked value is returned once; state 32 then makes poll return null and isEmpty
        // true.
        if (get() == 16) {
            T v = value;
            value = null;
            lazySet(32);
            return v;
        }

        return null;
    }
}
