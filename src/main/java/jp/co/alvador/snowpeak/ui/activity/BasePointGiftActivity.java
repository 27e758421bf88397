/*
 * Abstract activity base that hands a PointGiftActivity subclass to its injection component. A
 * listener added in the constructor calls injectActivity once the context is available. The
 * component comes from a single ActivityComponentManager that is created lazily and also serves
 * generatedComponent and fragment lookups through componentManager. The manager's saved-state
 * handle holders are set up in onCreate and released in onDestroy only for a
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

public abstract class BasePointGiftActivity extends androidx.appcompat.app.AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * Filled in on the first getComponentManager call; volatile so readers outside the lock see
     * the finished manager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object lock = new Object();
    /**
     * Prevents a second injection if the context callback runs again.
     */
    private boolean injected = false;

    /**
     * The listener is added at construction, so it is already in place when creation dispatches
     * the context.
     */
    BasePointGiftActivity() {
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

    /**
     * Unlocked first check, locked second check: one manager per instance even when first calls
     * happen concurrently.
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

    /**
     * The component must implement PointGiftActivityInjector and this must be a PointGiftActivity,
     * or a cast throws ClassCastException.
     */
    protected void injectActivity() {
        if (!injected) {
            injected = true;
            ((PointGiftActivityInjector) generatedComponent()).injectPointGift(((PointGiftActivity) UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets up the holders only when the application implements GeneratedComponentManager.
        initStateHolder();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // No call is made when initStateHolder skipped the holders.
        if (getApplication() instanceof GeneratedComponentManager) {
            getComponentManager().clearSavedStateHandleHolders();
        }
    }
}
