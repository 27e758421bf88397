/*
 * Abstract activity base that hands a MainActivity subclass to its injection component and exposes
 * the component to hosted fragments. Both constructors register a context-available listener that
 * triggers injectActivity during creation. generatedComponent, componentManager and injectActivity
 * share one ActivityComponentManager, built on first use with double-checked locking. Saved-state
 * handle holders are initialized after super.onCreate and cleared after super.onDestroy, only when
 * the application is a GeneratedComponentManager.
 */
package jp.co.alvador.snowpeak.ui.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseMainActivity extends androidx.appcompat.app.AppCompatActivity implements GeneratedComponentManagerHolder {
    private volatile ActivityComponentManager componentManager;

    private final Object lock = new Object();
    /**
     * Guards injectActivity; it is never reset, so injection happens at most once per instance.
     */
    private boolean injected = false;

    BaseMainActivity() {
        registerInjectionListener();
    }

    /**
     * Layout constructor: AppCompatActivity gets the id, and injection is still registered.
     */
    BaseMainActivity(int contentLayoutId) {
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

    /**
     * Runs after super.onCreate, by which point the context listener has already performed
     * injection.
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

    /**
     * hilt-android's FragmentComponentManager builds a Hilt fragment's component from the host activity, which
     * it requires to be a GeneratedComponentManagerHolder.
     */
    @Override
    public final GeneratedComponentManager<?> componentManager() {
        return getComponentManager();
    }

    /**
     * Double-checked creation: the check inside synchronized keeps two racing threads from
     * building separate managers.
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
     * Needs the component to implement MainActivityInjector; a subclass that is not a MainActivity
     * fails the checked cast.
     */
    protected void injectActivity() {
        if (!injected) {
            injected = true;
            ((MainActivityInjector) generatedComponent()).injectMain(((MainActivity) UnsafeCasts.unsafeCast(this)));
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
        // Skipped, as in initStateHolder, when the application is not a GeneratedComponentManager.
        if (getApplication() instanceof GeneratedComponentManager) {
            getComponentManager().clearSavedStateHandleHolders();
        }
    }
}
