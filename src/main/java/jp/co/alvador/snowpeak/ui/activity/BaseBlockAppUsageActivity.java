/*
 * Abstract activity base that hands a BlockAppUsageActivity subclass to its dependency-injection
 * component. A listener registered in the constructor calls injectActivity once the context is
 * available, and injectActivity gets the component from a lazily built ActivityComponentManager.
 * onCreate initializes that manager's saved-state handle holders and onDestroy clears them, each
 * only when the application is a GeneratedComponentManager.
 */
package jp.co.alvador.snowpeak.ui.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseBlockAppUsageActivity extends androidx.appcompat.app.AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * Set once by getComponentManager; volatile so a thread that reads it as non-null also sees a
     * fully built manager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object lock = new Object();
    /**
     * Set before the injector call, so later context-available callbacks skip injection.
     */
    private boolean injected = false;

    BaseBlockAppUsageActivity() {
        // Registered here so injection runs during creation, before any subclass code that follows
        // super.onCreate.
        registerInjectionListener();
    }

    private void registerInjectionListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    private void initStateHolder() {
        if (getApplication() instanceof GeneratedComponentManager) {
            getComponentManager().initSavedStateHandleHolders();
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Double-checked locking: the second null check under the lock keeps two threads from each
     * building a manager.
     */
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null)  {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectActivity() {
        if (!injected) {
            injected = true;
            ((BlockAppUsageActivityInjector) generatedComponent()).injectBlockAppUsage(((BlockAppUsageActivity) UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStateHolder();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Skipped when the application does not implement GeneratedComponentManager.
        if (getApplication() instanceof GeneratedComponentManager) {
            getComponentManager().clearSavedStateHandleHolders();
        }
    }
}
