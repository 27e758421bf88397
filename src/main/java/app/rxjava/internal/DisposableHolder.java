/*
 * Keeps one upstream disposable in an AtomicReference, and both a() and onError store
 * J7.b_2.DISPOSED in it.
 */
package app.rxjava.internal;

import io.reactivex.exceptions.OnErrorNotImplementedException;

import java.util.concurrent.atomic.AtomicReference;

public final class DisposableHolder extends AtomicReference<F7.b_2> implements C7.c_2, F7.b_2 {

    @Override
    public void a() {
        lazySet(J7.b_2.DISPOSED);
    }

    @Override
    public void d(F7.b_2 d) {
        J7.b_2.p(this, d);
    }

    @Override
    public void e() {
        J7.b_2.a(this);
    }

    @Override
    public boolean g() {
        // Reports disposed only while the reference holds the DISPOSED marker.
        return get() == J7.b_2.DISPOSED;
    }

    @Override
    public void onError(Throwable e) {
        lazySet(J7.b_2.DISPOSED);
        // The reference is marked disposed first, then the error goes to X7.a_2.q wrapped in
        // OnErrorNotImplementedException.
        X7.a_2.q(new OnErrorNotImplementedException(e));
    }
}
