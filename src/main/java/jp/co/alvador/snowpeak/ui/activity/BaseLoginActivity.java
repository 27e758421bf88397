/*
 * Abstract activity base that hands a LoginActivity subclass to its injection component and lets
 * hosted fragments reach that component. Each constructor adds a listener that calls
 * injectActivity when the context becomes available. Component lookups all pass through one
 * ActivityComponentManager, created lazily under a lock. onCreate initializes the manager's
 * saved-state handle holders and onDestroy clears them, in both cases only for a
 * GeneratedComponentManager application.
 */
package jp.co.alvador.snowpeak.ui.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseLoginActivity extends androidx.appcompat.app.AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * Assigned once, under lock, in getComponentManager; volatile makes the assignment visible to
     * other threads only once the manager is fully built.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object lock = new Object();
    /**
     * Set true before injection, so the callback acts only once.
     */
    private boolean injected = false;

    BaseLoginActivity() {
        registerInjectionListener();
    }

    /**
     * Hands the layout id to AppCompatActivity and registers the same listener as the no-argument
     * constructor.
     */
    BaseLoginActivity(int contentLayoutId) {
        super(contentLayoutId);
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

    /** Hilt's fragment component managers take their parent component from the host activity through this. */
    @Override
    public final GeneratedComponentManager<?> componentManager() {
        return getComponentManager();
    }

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

    /**
     * The cast to LoginActivityInjector and the checked cast to LoginActivity throw
     * ClassCastException if the component type or the subclass type differs.
     */
    protected void injectActivity() {
        if (!injected) {
            injected = true;
            ((LoginActivityInjector) generatedComponent()).injectLogin(((LoginActivity) UnsafeCasts.unsafeCast(this)));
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
        // Skipped when the application is not a GeneratedComponentManager.
        if (getApplication() instanceof GeneratedComponentManager) {
            getComponentManager().clearSavedStateHandleHolders();
        }
    }
}
