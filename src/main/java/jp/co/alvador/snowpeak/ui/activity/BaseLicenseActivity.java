/*
 * Abstract activity base that hands a LicenseActivity subclass to its injection component. The
 * constructor's context-available listener calls injectActivity, which takes the component from a
 * lazily built ActivityComponentManager. onCreate initializes and onDestroy clears that manager's
 * saved-state handle holders when the application is a GeneratedComponentManager. It implements
 * GeneratedComponentManager itself rather than the holder interface, so it has no componentManager
 * accessor.
 */
package jp.co.alvador.snowpeak.ui.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseLicenseActivity extends androidx.appcompat.app.AppCompatActivity implements GeneratedComponentManager<Object> {
    private volatile ActivityComponentManager componentManager;

    private final Object lock = new Object();
    /**
     * Once true, later context callbacks leave the activity as already injected.
     */
    private boolean injected = false;

    BaseLicenseActivity() {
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
     * Creates the manager under lock on the first call; the outer null check avoids locking on
     * later calls.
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
     * Requires the component to implement LicenseActivityInjector and the instance to be a
     * LicenseActivity; otherwise a cast throws ClassCastException.
     */
    protected void injectActivity() {
        if (!injected) {
            injected = true;
            ((LicenseActivityInjector) generatedComponent()).injectLicense(((LicenseActivity) UnsafeCasts.unsafeCast(this)));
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
        // Only when the application implements GeneratedComponentManager.
        if (getApplication() instanceof GeneratedComponentManager) {
            getComponentManager().clearSavedStateHandleHolders();
        }
    }
}
