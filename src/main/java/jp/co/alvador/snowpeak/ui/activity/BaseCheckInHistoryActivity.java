package jp.co.alvador.snowpeak.ui.activity;

import android.content.Context;
import android.os.Bundle;

import n7.a_2;
import n7.h_2;

/**
 * Base for CheckInHistoryActivity with a lazily built component manager.
 */
public abstract class BaseCheckInHistoryActivity extends androidx.appcompat.app.AppCompatActivity implements q7.b_2 {
    private volatile a_2 componentManager;

    private final Object lock = new Object();
    private h_2 stateHolder;
    private boolean injected = false;

    BaseCheckInHistoryActivity() {
        registerInjectionListener();
    }

    BaseCheckInHistoryActivity(int contentLayoutId) {
        // Both constructors register the listener; this one also hands the layout id to
        // AppCompatActivity.
        super(contentLayoutId);
        registerInjectionListener();
    }

    private void registerInjectionListener() {
        b0(new f.b_2() {
            @Override
            public void a(Context context) {
                injectActivity();
            }
        });
    }

    private void initStateHolder() {
        if (getApplication() instanceof q7.b_2) {
            stateHolder = getComponentManager().b();
            if (stateHolder.b()) {
                stateHolder.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object C() {
        return getComponentManager().C();
    }

    public final a_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                // Checked again while holding the lock, so only one manager is ever created.
                if (componentManager == null)  {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected a_2 createComponentManager() {
        return new a_2(this);
    }

    protected void injectActivity() {
        // Injection happens at most once per instance, even if the callback is delivered again.
        if (!injected) {
            injected = true;
            ((CheckInHistoryActivityInjector) C()).injectCheckInHistory(((CheckInHistoryActivity) q7.d_2.a(this)));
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
        // Skipped when initStateHolder found an application that is not a q7.b_2.
        if (stateHolder != null) {
            stateHolder.a();
        }
    }
}
