package app.repository;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.io.Closeable;
import java.util.List;

import y4.j_2;

/**
 * close() runs both when called directly and on the lifecycle's ON_DESTROY, so implementations
 * should tolerate a second call.
 */
public interface ItemRepository extends Closeable, LifecycleObserver, V3.c_2 {

    /**
     * Also called when the observed lifecycle is destroyed.
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void close();

    j_2<List<N6.a_2>> observeItems(Q6.a_2 query);
}
