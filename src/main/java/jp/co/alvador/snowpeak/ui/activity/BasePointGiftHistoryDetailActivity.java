package jp.co.alvador.snowpeak.ui.activity;

import android.content.Context;
import android.os.Bundle;

import n7.a_2;
import n7.h_2;

/**
 * Base for PointGiftHistoryDetailActivity; the component manager is created on first use.
 */
public abstract class BasePointGiftHistoryDetailActivity extends androidx.appcompat.app.AppCompatActivity implements q7.b_2 {
    private volatile a_2 componentManager;

    private final Object lock = new Object();
    private h_2 stateHolder;
    private boolean injected = false;

    BasePointGiftHistoryDetailActivity() {
        // Registered in the constructor so it is in place before onCreate.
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
                // Recheck under the lock; the volatile field makes the new manager visible to
                // other threads.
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
        // The flag is set first, so any further callback skips injection.
        if (!injected) {
            injected = true;
            ((PointGiftHistoryDetailActivityInjector) C()).injectPointGiftHistoryDetail(((PointGiftHistoryDetailActivity) q7.d_2.a(this)));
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
        // Skipped when the application does not implement q7.b_2.
        if (stateHolder != null) {
            stateHolder.a();
        }
    }
}
