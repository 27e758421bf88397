/*
 * Makes ProductSearchActivity injectable. The constructor registers a context listener, whose
 * dispatch calls inject; inject takes the activity component from a lazily built
 * ActivityComponentManager and hands the activity to it as a ProductSearchInjector. That one
 * manager also serves generatedComponent, both manager getters and the saved-state holder calls in
 * onCreate and onDestroy, so the activity keeps a single component for its whole life.
 */
package jp.co.alvador.snowpeak.ui.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Injection base of {@link ProductSearchActivity}: injects the activity once, as soon as its context is
 * available, through {@link ProductSearchInjector}. Only ProductSearchActivity may extend it (the injector casts
 * {@code this} to it).
 */
public abstract class BaseActivity extends AppCompatActivity implements GeneratedComponentManager<Object>,
        dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Volatile so that a manager created under the lock is fully visible to threads that read it
     * without taking the lock.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    BaseActivity() {
        super();
        // Registered here so that injection runs inside ComponentActivity.onCreate, before any
        // subclass code after super.onCreate reads injected fields.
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

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            // The second null test under the lock stops two racing first calls from building two
            // managers.
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /** What hilt's fragment component managers take this activity's component from. */
    @Override
    public final ActivityComponentManager componentManager() {
        return getComponentManager();
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before injecting, so a later dispatch or a direct call skips the
            // injection.
            injected = true;
            ((ProductSearchInjector) generatedComponent()).inject(UnsafeCasts.<ProductSearchActivity>unsafeCast(this));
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
