/*
 * Abstract activity base that hands a CheckInCampFieldActivity subclass to its injection component
 * and exposes that component to hosted fragments. Either constructor registers a listener that
 * calls injectActivity once the context is available. injectActivity, generatedComponent and
 * componentManager all go through one lazily built ActivityComponentManager. onCreate initializes
 * and onDestroy clears that manager's saved-state handle holders, each only when the application
 * is a GeneratedComponentManager.
 */
package jp.co.alvador.snowpeak.ui.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseCheckInCampFieldActivity extends androidx.appcompat.app.AppCompatActivity implements GeneratedComponentManagerHolder {
    private volatile ActivityComponentManager componentManager;

    private final Object lock = new Object();
    /**
     * Set before the injector call, so a repeated context callback cannot inject twice.
     */
    private boolean injected = false;

    BaseCheckInCampFieldActivity() {
        registerInjectionListener();
    }

    /**
     * Passes the layout resource id on to AppCompatActivity and still registers the injection
     * listener, so both constructors inject the same way.
     */
    BaseCheckInCampFieldActivity(int contentLayoutId) {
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

    /**
     * hilt-android's FragmentComponentManager builds a Hilt fragment's component from the host activity, which
     * it requires to be a GeneratedComponentManagerHolder.
     */
    @Override
    public final GeneratedComponentManager<?> componentManager() {
        return getComponentManager();
    }

    public final ActivityComponentManager getComponentManager() {
        // The first check keeps the common path lock-free. The repeat check inside synchronized
        // means only one manager is created even when two threads race.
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
     * The component must implement CheckInCampFieldActivityInjector and the runtime class must be
     * CheckInCampFieldActivity, or a cast throws ClassCastException.
     */
    protected void injectActivity() {
        if (!injected) {
            injected = true;
            ((CheckInCampFieldActivityInjector) generatedComponent()).injectCheckInCampField(((CheckInCampFieldActivity) UnsafeCasts.unsafeCast(this)));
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
        // Skipped if the application is not a GeneratedComponentManager.
        if (getApplication() instanceof GeneratedComponentManager) {
            getComponentManager().clearSavedStateHandleHolders();
        }
    }
}
