package jp.co.alvador.snowpeak.ui.activity;

import android.content.Context;
import android.os.Bundle;

import n7.a_2;
import n7.h_2;

/**
 * Base for OrderHistoryDetailActivity; one component manager and one injection per instance.
 */
public abstract class BaseOrderHistoryDetailActivity extends androidx.appcompat.app.AppCompatActivity implements q7.b_2 {
    private volatile a_2 componentManager;

    private final Object lock = new Object();
    private h_2 stateHolder;
    private boolean injected = false;

    BaseOrderHistoryDetailActivity() {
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
            // A thread that waited on the lock finds the manager already built and reuses it.
            synchronized (lock) {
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
        // Ensures the injector is called only on the first listener callback.
        if (!injected) {
            injected = true;
            ((OrderHistoryDetailActivityInjector) C()).injectOrderHistoryDetail(((OrderHistoryDetailActivity) q7.d_2.a(this)));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called after super.onCreate; the holder is set only for a q7.b_2 application.
        initStateHolder();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null-checked because that assignment may have been skipped.
        if (stateHolder != null) {
            stateHolder.a();
        }
    }
}
