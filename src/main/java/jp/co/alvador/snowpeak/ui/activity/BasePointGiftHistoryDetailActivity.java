/*
 * Abstract activity base that hands a PointGiftHistoryDetailActivity subclass to its injection
 * component. Construction registers a listener that calls injectActivity once the context is
 * available. injectActivity reads the component from an ActivityComponentManager built on first
 * request, which also serves generatedComponent and the fragment-facing componentManager. onCreate
 * initializes and onDestroy clears the manager's saved-state handle holders, only when the
 * application is a GeneratedComponentManager.
 */
package jp.co.alvador.snowpeak.ui.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BasePointGiftHistoryDetailActivity extends androidx.appcompat.app.AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * Cached manager; volatile so the unsynchronized check in getComponentManager sees a fully
     * built object.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object lock = new Object();
    /**
     * Set before the injector runs, so injection happens at most once.
     */
    private boolean injected = false;

    BasePointGiftHistoryDetailActivity() {
        registerInjectionListener();
    }

    /**
     * Adds a context-available listener that triggers injectActivity during creation, before
     * subclass code that follows super.onCreate.
     */
    private void registerInjectionListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    /**
     * Paired with the clear in onDestroy; both use the same application test.
     */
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
     * Unchecked cast of this to PointGiftHistoryDetailActivity, then a checked cast; a wrong
     * subclass or component type throws ClassCastException.
     */
    protected void injectActivity() {
        if (!injected) {
            injected = true;
            ((PointGiftHistoryDetailActivityInjector) generatedComponent()).injectPointGiftHistoryDetail(((PointGiftHistoryDetailActivity) UnsafeCasts.unsafeCast(this)));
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
