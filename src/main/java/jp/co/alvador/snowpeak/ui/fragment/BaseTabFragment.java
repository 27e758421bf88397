/*
 * Lets MainTabFragment take its dependencies from Hilt. Attach drives the work: onAttach builds
 * the context wrapper, then inject asks generatedComponent for the component, and
 * generatedComponent creates the component manager on first use. After that, getContext and
 * onGetLayoutInflater hand out wrapped contexts, and view model requests go through Hilt's
 * factory.
 */
package jp.co.alvador.snowpeak.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Injection base of {@link MainTabFragment}: wraps the fragment's context for the fragment component
 * and injects the fragment once, on its first attach, through {@link MainTabFragmentInjector}. Only
 * MainTabFragment may extend it (the injector casts {@code this} to it).
 */
public abstract class BaseTabFragment extends Fragment implements GeneratedComponentManager<Object> {

    /**
     * Volatile because getComponentManager reads it without the lock; the double-checked locking
     * below then creates at most one manager per fragment.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();

    /**
     * Built once from the first attached context and kept after detach, so a later attach can be
     * checked against its activity.
     */
    private ContextWrapper baseContext;
    private boolean hasBaseContext;
    private boolean injected = false;

    /**
     * Package-private, so the subclass must sit in this package; Fragment inflates the layout id
     * with the inflater from onGetLayoutInflater.
     */
    BaseTabFragment(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);
    }

    private void ensureBaseContext() {
        if (baseContext == null) {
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
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            // Set before the call and never reset. For an activity host, AndroidX's
            // onAttach(Context) calls onAttach(Activity), so the inner call injects and the outer
            // call finds the flag already set.
            injected = true;
            ((MainTabFragmentInjector) generatedComponent()).injectMainTabFragment(UnsafeCasts.<MainTabFragment>unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Before any attach this returns null, as a plain Fragment does; with the get-context fix
        // off, the cached wrapper is still returned after detach.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        ensureBaseContext();
        return baseContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureBaseContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper baseContext = this.baseContext;
        // A first attach passes because baseContext is null; a re-attach to a different activity
        // throws IllegalStateException.
        Preconditions.checkState(
            baseContext == null || FragmentComponentManager.findActivity(baseContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be"
                + " retained.");
        ensureBaseContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this clone get a context that also carries the fragment, so Hilt
        // views in the layout can use its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
