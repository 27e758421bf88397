/*
 * Abstract activity base that hands a CustomCookieWebViewActivity subclass to its injection
 * component. Its only constructor registers a listener that calls injectActivity when the context
 * becomes available, and injectActivity obtains the component from an ActivityComponentManager
 * created on first request. The same manager serves generatedComponent and componentManager for
 * hosted fragments. Its saved-state handle holders are initialized in onCreate and cleared in
 * onDestroy, each only when the application is a GeneratedComponentManager.
 */
package jp.co.alvador.snowpeak.ui.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseCustomCookieWebViewActivity extends androidx.appcompat.app.AppCompatActivity implements GeneratedComponentManagerHolder {
    private volatile ActivityComponentManager componentManager;

    private final Object lock = new Object();
    /**
     * Ensures the injector is invoked at most once for this instance.
     */
    private boolean injected = false;

    /**
     * Package-private, so subclasses must be in this package.
     */
    BaseCustomCookieWebViewActivity() {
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

    /**
     * Double-checked locking over lock; once the manager exists, later calls return it without
     * synchronizing.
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

    /**
     * Overridable hook; getComponentManager calls it only while no manager is cached.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * Casts the component to CustomCookieWebViewActivityInjector and this to
     * CustomCookieWebViewActivity; if the subclass does not match, the checked cast throws
     * ClassCastException.
     */
    protected void injectActivity() {
        if (!injected) {
            injected = true;
            ((CustomCookieWebViewActivityInjector) generatedComponent()).injectCustomCookieWebView(((CustomCookieWebViewActivity) UnsafeCasts.unsafeCast(this)));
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
        // Guards the path where the application is not a GeneratedComponentManager.
        if (getApplication() instanceof GeneratedComponentManager) {
            getComponentManager().clearSavedStateHandleHolders();
        }
    }
}
