/*
 * Supplies StoreFilterActivity with its Hilt activity component. Registering a context-available
 * listener in the constructor makes injectActivity run once the context exists; it fetches the
 * component and calls injectStoreFilter with this activity. The ActivityComponentManager behind
 * the component is built lazily and once, guarded by componentLock. The lifecycle overrides set up
 * the manager's saved-state handle holders after super.onCreate and clear them after
 * super.onDestroy, each only when the application is a GeneratedComponentManager.
 */
package jp.co.alvador.snowpeak.ui.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class StoreFilterActivityBase extends AppCompatActivity
    implements GeneratedComponentManagerHolder {
  /**
   * Stays null until getComponentManager first runs; volatile so unlocked reads see a completed
   * manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Ensures injectStoreFilter is reached at most once per instance.
   */
  private boolean injectionDone = false;

  StoreFilterActivityBase() {
    registerCallback();
  }

  private void registerCallback() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  /**
   * Hands the default view model creation extras to the saved-state handle holder when the
   * application owns a generated component and the holder asks for them.
   */
  private void injectIfNeeded() {
    {
      if (getApplication() instanceof GeneratedComponentManager) {
        getComponentManager().initSavedStateHandleHolders();
      }
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /** Hilt's fragment component managers take their parent component from the host activity through this. */
  @Override
  public final GeneratedComponentManager<?> componentManager() {
    return getComponentManager();
  }

  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Rechecked while holding the lock so a manager built by another thread in the meantime is
        // reused.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates a new component manager for this activity.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void injectActivity() {
    if (!injectionDone) {
      // Marked done before injecting, so re-entry during injection cannot inject again.
      injectionDone = true;
      ((StoreFilterActivityInjector) generatedComponent()).injectStoreFilter((StoreFilterActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectIfNeeded();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Same condition as injectIfNeeded, so clearing happens only where setup did.
    if(getApplication() instanceof GeneratedComponentManager) {
      getComponentManager().clearSavedStateHandleHolders();
    }
  }
}
