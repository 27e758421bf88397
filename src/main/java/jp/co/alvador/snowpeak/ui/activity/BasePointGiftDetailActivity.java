/*
 * Abstract activity base that hands a PointGiftDetailActivity subclass to its injection component.
 * The constructor registers a context-available listener that calls injectActivity, which looks up
 * the component through a lazily created ActivityComponentManager. That same manager answers
 * generatedComponent and componentManager for hosted fragments. Its saved-state handle holders are
 * initialized after super.onCreate and cleared after super.onDestroy when the application is a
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

public abstract class BasePointGiftDetailActivity extends androidx.appcompat.app.AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile, lazily set cache that getComponentManager reads without locking once it is filled.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object lock = new Object();
    /**
     * Never reset, so injectActivity acts only on its first call.
     */
    private boolean injected = false;

    /**
     * Package-private, which limits subclasses to this package; it registers the injection
     * listener up front.
     */
    BasePointGiftDetailActivity() {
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
     * The lock is taken only while the field is null, and the field is checked again inside the
     * lock so the manager is created once.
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
     * Fails with ClassCastException unless the component implements
     * PointGiftDetailActivityInjector and this is a PointGiftDetailActivity.
     */
    protected void injectActivity() {
        if (!injected) {
            injected = true;
            ((PointGiftDetailActivityInjector) generatedComponent()).injectPointGiftDetail(((PointGiftDetailActivity) UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate and may skip the holders.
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
