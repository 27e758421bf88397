package jp.co.alvador.snowpeak.ui.activity;

import android.content.Context;
import android.os.Bundle;

import n7.a_2;
import n7.h_2;

/**
 * Base for LoginActivity; holds one lazily created component manager.
 */
public abstract class BaseLoginActivity extends androidx.appcompat.app.AppCompatActivity implements q7.b_2 {
    private volatile a_2 componentManager;

    private final Object lock = new Object();
    private h_2 stateHolder;
    private boolean injected = false;

    BaseLoginActivity() {
        registerInjectionListener();
    }

    BaseLoginActivity(int contentLayoutId) {
        // Forwards the layout id to AppCompatActivity before registering the injection listener.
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
                // Without this recheck inside the lock, two threads that both saw null would each
                // build a manager.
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
        // Set before injecting, so a repeated callback skips the second injection.
        if (!injected) {
            injected = true;
            ((LoginActivityInjector) C()).injectLogin(((LoginActivity) q7.d_2.a(this)));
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
        // Left null when the application is not a q7.b_2.
        if (stateHolder != null) {
            stateHolder.a();
        }
    }
}
