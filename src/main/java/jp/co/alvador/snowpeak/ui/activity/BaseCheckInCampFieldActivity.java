package jp.co.alvador.snowpeak.ui.activity;

import android.content.Context;
import android.os.Bundle;

import n7.a_2;
import n7.h_2;

/**
 * Base for CheckInCampFieldActivity; the manager is created once and injection runs once.
 */
public abstract class BaseCheckInCampFieldActivity extends androidx.appcompat.app.AppCompatActivity implements q7.b_2 {
    private volatile a_2 componentManager;

    private final Object lock = new Object();
    private h_2 stateHolder;
    private boolean injected = false;

    BaseCheckInCampFieldActivity() {
        registerInjectionListener();
    }

    BaseCheckInCampFieldActivity(int contentLayoutId) {
        // The layout id goes to AppCompatActivity, which sets it as the content view.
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
                // Second null check under the lock keeps racing threads from building two
                // managers.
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
        // Guard so a repeated listener call does not inject the activity twice.
        if (!injected) {
            injected = true;
            ((CheckInCampFieldActivityInjector) C()).injectCheckInCampField(((CheckInCampFieldActivity) q7.d_2.a(this)));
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
        // Stays null if the application is not a q7.b_2.
        if (stateHolder != null) {
            stateHolder.a();
        }
    }
}
