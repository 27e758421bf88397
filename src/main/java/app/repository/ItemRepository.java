/*
 * Declares a closeable source of barcode results for an ML Kit InputImage, returned as a Play
 * services Task.
 */
package app.repository;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.io.Closeable;
import java.util.List;

import com.google.android.gms.tasks.Task;

/**
 * As a LifecycleObserver, an instance added to a Lifecycle has close() called on ON_DESTROY.
 */
public interface ItemRepository extends Closeable, LifecycleObserver, com.google.android.gms.common.api.OptionalModuleApi {

    /**
     * Also called when the observed lifecycle is destroyed.
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void close();

    Task<List<com.google.mlkit.vision.barcode.common.Barcode>> observeItems(com.google.mlkit.vision.common.InputImage query);
}
