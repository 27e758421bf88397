package jp.co.alvador.snowpeak.ui.activity;

import android.content.Context;
import android.os.Bundle;

import n7.a_2;
import n7.h_2;

/**
 * Base for CustomCookieWebViewActivity; owns one component manager per instance.
 */
public abstract class BaseCustomCookieWebViewActivity extends androidx.appcompat.app.AppCompatActivity implements q7.b_2 {
    private volatile a_2 componentManager;

    private final Object lock = new Object();
    private h_2 stateHolder;
    private boolean injected = false;

    BaseCustomCookieWebViewActivity() {
        // Runs in the constructor, so the callback is registered before onCreate.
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
                // A volatile read first, then a locked recheck, so only one manager is created.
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
        // The flag makes injectActivity a no-op after its first call.
        if (!injected) {
            injected = true;
            ((CustomCookieWebViewActivityInjector) C()).injectCustomCookieWebView(((CustomCookieWebViewActivity) q7.d_2.a(this)));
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
        // Guards the path where the application is not a q7.b_2 and no holder was set.
        if (stateHolder != null) {
            stateHolder.a();
        }
    }
}
