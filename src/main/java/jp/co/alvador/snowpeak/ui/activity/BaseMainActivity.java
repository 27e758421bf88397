package jp.co.alvador.snowpeak.ui.activity;

import android.content.Context;
import android.os.Bundle;

import n7.a_2;
import n7.h_2;

/**
 * Base for MainActivity: lazily creates its component manager and injects once.
 */
public abstract class BaseMainActivity extends androidx.appcompat.app.AppCompatActivity implements q7.b_2 {
    private volatile a_2 componentManager;

    private final Object lock = new Object();
    private h_2 stateHolder;
    private boolean injected = false;

    BaseMainActivity() {
        registerInjectionListener();
    }

    BaseMainActivity(int contentLayoutId) {
        // Same as the no-argument constructor, but AppCompatActivity receives the content layout
        // id.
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
                // The volatile field plus this locked recheck give one manager even under
                // concurrent first calls.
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
        // Repeat callbacks find the flag set and do nothing.
        if (!injected) {
            injected = true;
            ((MainActivityInjector) C()).injectMain(((MainActivity) q7.d_2.a(this)));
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
        // stateHolder is null if initStateHolder skipped it because the application is not a
        // q7.b_2.
        if (stateHolder != null) {
            stateHolder.a();
        }
    }
}
