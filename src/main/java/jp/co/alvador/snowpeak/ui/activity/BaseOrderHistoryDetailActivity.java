/*
 * Abstract activity base that hands an OrderHistoryDetailActivity subclass to its injection
 * component. The constructor adds a listener so injectActivity runs when the context is available,
 * and injectActivity fetches the component from an ActivityComponentManager built on first
 * request. generatedComponent and the componentManager accessor used by fragments share that
 * manager. onCreate and onDestroy manage its saved-state handle holders when the application is a
 * GeneratedComponentManager.
 */
package jp.co.alvador.snowpeak.ui.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseOrderHistoryDetailActivity extends androidx.appcompat.app.AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * Lazily created and never cleared; volatile backs the unlocked read in getComponentManager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object lock = new Object();
    /**
     * Makes injectActivity act only once; it is set before the injector call.
     */
    private boolean injected = false;

    /**
     * Package-private constructor. Registering here puts injection ahead of subclass code that
     * runs after super.onCreate.
     */
    BaseOrderHistoryDetailActivity() {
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

    /**
     * Subclasses may override this; getComponentManager calls it only while no manager is cached.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * Casts the component to OrderHistoryDetailActivityInjector and this to
     * OrderHistoryDetailActivity; a mismatch throws ClassCastException.
     */
    protected void injectActivity() {
        if (!injected) {
            injected = true;
            ((OrderHistoryDetailActivityInjector) generatedComponent()).injectOrderHistoryDetail(((OrderHistoryDetailActivity) UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called after super.onCreate; acts only for a GeneratedComponentManager application.
        initStateHolder();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Checked because initStateHolder may have been skipped too.
        if (getApplication() instanceof GeneratedComponentManager) {
            getComponentManager().clearSavedStateHandleHolders();
        }
    }
}
