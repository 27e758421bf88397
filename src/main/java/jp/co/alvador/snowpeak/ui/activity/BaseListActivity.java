/*
 * Makes RepairedListActivity injectable and passes its content layout to AppCompatActivity. A
 * context listener registered in the constructor calls inject, which takes the activity component
 * from a lazily built ActivityComponentManager and calls injectRepairedList on it as a
 * RepairedListActivityInjector. The same manager serves generatedComponent, componentManager for
 * fragments hosted by the activity, and the saved-state holder setup in onCreate and teardown in
 * onDestroy. As a result, the activity and its fragments share one component.
 */
package jp.co.alvador.snowpeak.ui.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Injection base of {@link RepairedListActivity}: injects the activity once, as soon as its context is
 * available, through {@link RepairedListActivityInjector}. Only RepairedListActivity may extend it (the injector casts
 * {@code this} to it).
 */
public abstract class BaseListActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that a manager built inside the synchronized block is seen complete by a thread
     * that skips the lock.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    BaseListActivity(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);
        // The listener is in place before onCreate dispatches the context, so fields are injected
        // before the subclass's onCreate body continues past super.onCreate.
        registerInjectionListener();
    }

    private void registerInjectionListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * hilt-android's FragmentComponentManager builds a Hilt fragment's component from the host activity, which
     * it requires to be a GeneratedComponentManagerHolder.
     */
    @Override
    public final GeneratedComponentManager<?> componentManager() {
        return getComponentManager();
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            // Set ahead of the injection, so any later dispatch or direct call leaves the fields
            // as they are.
            injected = true;
            ((RepairedListActivityInjector) generatedComponent()).injectRepairedList(UnsafeCasts.<RepairedListActivity>unsafeCast(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof GeneratedComponentManager) {
            getComponentManager().initSavedStateHandleHolders();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (getApplication() instanceof GeneratedComponentManager) {
            getComponentManager().clearSavedStateHandleHolders();
        }
    }
}
