/*
 * Abstract base for RepairCompleteFragment that, on attach, caches a context wrapper and then
 * calls injectRepairCompleteFragment on the component cast to RepairCompleteFragmentInjector. The
 * component comes from a FragmentComponentManager built on first use and shared by getContext, the
 * inflater and the ViewModel factory. Once set, the manager, wrapper and injected flag are not
 * reset.
 */
package jp.co.alvador.snowpeak.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/** Base fragment that wraps its context for the component and injects itself once on attach. */
public abstract class HiltRepairCompleteFragment extends Fragment implements GeneratedComponentManager<Object> {

    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();

    private ContextWrapper baseContext;
    private boolean hasBaseContext;
    private boolean injected = false;

    /** Maps to  androidx.Fragment(int contentLayoutId) */
    HiltRepairCompleteFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void ensureBaseContext() {
        if (baseContext == null) {
            // Wraps whatever super.getContext() returns at that moment; the cached wrapper is not
            // rebuilt after detach.
            baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            // Double-checked locking: the outer test skips the lock once the manager exists, and
            // the inner one stops a second creation.
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Protected so a subclass can supply a different manager; it is called at most once, inside
     * the lock.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        // Once true it stays true, so a later attach, even to a new host, does not repeat the
        // injection.
        if (!injected) {
            injected = true;
            RepairCompleteFragmentInjector injector = ((RepairCompleteFragmentInjector) generatedComponent());
            RepairCompleteFragment fragment = (RepairCompleteFragment) UnsafeCasts.unsafeCast(this);
            injector.injectRepairCompleteFragment(fragment);
        }
    }

    @Override
    public Context getContext() {
        // Returns null only while super.getContext() is null and the fix is in effect; otherwise
        // it makes or reuses the wrapper.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        ensureBaseContext();
        return baseContext;
    }

    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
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
        return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper baseContext = this.baseContext;
        // Passes on the first attach; on a re-attach the activity behind the cached wrapper must
        // be this one, or checkState throws.
        Preconditions.checkState(
            baseContext == null || FragmentComponentManager.findActivity(baseContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be"
                + " retained.");
        ensureBaseContext();
        inject();
    }
}
