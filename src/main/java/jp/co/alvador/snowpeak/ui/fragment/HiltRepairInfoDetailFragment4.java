package jp.co.alvador.snowpeak.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Subclass must be RepairInfoDetailFragment4: injectIfNeeded casts UnsafeCasts.unsafeCast(this) to
 * it, otherwise the cast throws ClassCastException.
 */
public abstract class HiltRepairInfoDetailFragment4 extends Fragment implements GeneratedComponentManager<Object> {

  /**
   * Constructor for subclasses to call.
   */
  HiltRepairInfoDetailFragment4() {
    super();
  }

  /**
   * The ContextWraper for this Fragment.
   */
  private ContextWrapper baseContext;

  /**
   * Cached result of the context check on the unwrapped context.
   */
  private boolean contextChecked;

  /**
   * Lazily initialized, use componentManager().
   */
  private volatile FragmentComponentManager componentManager;

  /**
   * Lock used to guard the componentManager.
   */
  private final Object componentManagerLock = new Object();


  /**
   * Flag that indicates whether the Fragment has been injected.
   *
   */
  private boolean injected = false;

  /**
   * Only the first call does any work, and baseContext is never reset here, even after detach.
   */
  private void ensureBaseContext() {
    // Ensure that the baseContext is not null if this is called before onAttach.
    if (baseContext == null) {
      baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Returns the component manager, creating it on first use.
   */
  public final FragmentComponentManager componentManager() {
    // The volatile field plus the second null check under the lock limit createComponentManager to
    // one call per instance.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates a new component manager.
   * Subclasses can override this to return custom component managers.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Inject the Fragment if it has not been injected.
   */
  protected void injectIfNeeded() {
    if (!injected) {
      // The flag is set before injecting, so repeated onAttach calls or a failed injection never
      // inject twice.
      injected = true;
      RepairInfoDetailFragment4Injector memberInjector = ((RepairInfoDetailFragment4Injector) generatedComponent());
      RepairInfoDetailFragment4 fragment = ((RepairInfoDetailFragment4) UnsafeCasts.unsafeCast(this));
      memberInjector.injectRepairInfoDetailFragment4(fragment);
    }
  }

  @Override
  public Context getContext() {
    // Once contextChecked is true, the cached wrapper is returned even while the fragment is
    // detached.
    if (super.getContext() == null && !contextChecked) {
      return null;
    }
    ensureBaseContext();
    return baseContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    // With an Activity host, super also runs onAttach(Activity) below, so these two calls are then
    // no-ops.
    super.onAttach(context);

    ensureBaseContext();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // Read before ensureBaseContext: null on first attach, otherwise the earlier wrapper, which
    // must match this activity.
    ContextWrapper wrapper = baseContext;
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");

    ensureBaseContext();
    injectIfNeeded();
  }
}
