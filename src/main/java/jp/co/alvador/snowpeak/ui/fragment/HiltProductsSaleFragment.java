package jp.co.alvador.snowpeak.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import j7.a_2;

import n7.g_2;

import q7.b_2;
import q7.c_2;
import q7.d_2;

/** Base fragment that wraps its context for the component and injects itself once on attach. */
public abstract class HiltProductsSaleFragment extends Fragment implements b_2 {

    /**
     * Volatile so a thread that skips the lock still sees a fully built manager.
     */
    private volatile g_2 componentManager;
    private final Object componentManagerLock = new Object();

    private ContextWrapper baseContext;
    private boolean hasBaseContext;
    private boolean injected = false;

    /** Maps to  androidx.Fragment(int contentLayoutId) */
    HiltProductsSaleFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void ensureBaseContext() {
        if (baseContext == null) {
            baseContext = g_2.b(super.getContext(), this);
            hasBaseContext = a_2.a(super.getContext());
        }
    }

    @Override
    public final Object C() {
        return getComponentManager().C();
    }

    /**
     * Double-checked locking: createComponentManager runs at most once per instance.
     */
    public final g_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected g_2 createComponentManager() {
        return new g_2(this);
    }

    protected void inject() {
        // Both onAttach overloads call this, and the flag lets only the first call inject. It is
        // set before the call, so a failed injection is not retried.
        if (!injected) {
            injected = true;
            ProductsSaleFragmentInjector injector = ((ProductsSaleFragmentInjector) C());
            ProductsSaleFragment fragment = (ProductsSaleFragment) d_2.a(this);
            injector.injectProductsSaleFragment(fragment);
        }
    }

    @Override
    public Context getContext() {
        // Once hasBaseContext is true, the stored wrapper is returned even when the framework
        // context is null.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        ensureBaseContext();
        return baseContext;
    }

    @Override
    public androidx.lifecycle.P_2.c_2 getDefaultViewModelProviderFactory() {
        return m7.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureBaseContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloned so views inflate with the wrapped context without changing the host's inflater.
        return baseInflater.cloneInContext(g_2.c(baseInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper baseContext = this.baseContext;
        // Holds on first attach, or on re-attach to the same activity the stored wrapper was built
        // from.
        c_2.d(
            baseContext == null || g_2.d(baseContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be"
                + " retained.");
        ensureBaseContext();
        inject();
    }
}
