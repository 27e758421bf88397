/*
 * Abstract activity base that hands a CheckInHistoryActivity subclass to its injection component.
 * Both constructors add a context-available listener that calls injectActivity, and injectActivity
 * reads the component from an ActivityComponentManager built on first request. The same manager
 * backs generatedComponent and the componentManager accessor used by fragments. Its saved-state
 * handle holders are initialized in onCreate and cleared in onDestroy when the application is a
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

public abstract class BaseCheckInHistoryActivity extends androidx.appcompat.app.AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * Built lazily and never reset; volatile makes the unlocked read in getComponentManager see a
     * complete object.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object lock = new Object();
    private boolean injected = false;

    BaseCheckInHistoryActivity() {
        registerInjectionListener();
    }

    /**
     * Layout-id variant: AppCompatActivity receives the id, and the listener is still registered,
     * so injection is unchanged.
     */
    BaseCheckInHistoryActivity(int contentLayoutId) {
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
     * Paired with the clear in onDestroy. Both test the application type, so holders are cleared
     * only where they were initialized.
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
     * Runs at most once per instance. It casts the component to CheckInHistoryActivityInjector and
     * this to CheckInHistoryActivity before handing the activity over.
     */
    protected void injectActivity() {
        if (!injected) {
            injected = true;
            ((CheckInHistoryActivityInjector) generatedComponent()).injectCheckInHistory(((CheckInHistoryActivity) UnsafeCasts.unsafeCast(this)));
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
        // Skipped, as in initStateHolder, unless the application is a GeneratedComponentManager.
        if (getApplication() instanceof GeneratedComponentManager) {
            getComponentManager().clearSavedStateHandleHolders();
        }
    }
}
