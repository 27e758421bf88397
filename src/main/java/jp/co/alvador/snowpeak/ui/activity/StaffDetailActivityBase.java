/*
 * Wires a Hilt activity component into StaffDetailActivity. The constructor registers a
 * context-available listener, and when the context arrives injectActivity gets the component
 * through getComponentManager and passes this activity to injectStaffDetail. getComponentManager
 * builds the ActivityComponentManager once, under componentLock. onCreate and onDestroy set up and
 * clear the manager's saved-state handle holders, but only when the application is a
 * GeneratedComponentManager.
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

public abstract class StaffDetailActivityBase extends AppCompatActivity
    implements GeneratedComponentManagerHolder {
  /**
   * Null until the first getComponentManager call; volatile so a thread that skips the lock still
   * sees the fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Guards injectActivity so this instance is injected at most once.
   */
  private boolean injectionDone = false;

  StaffDetailActivityBase() {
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
        // Checked again inside the lock because another thread may have created the manager
        // between the first check and taking the lock.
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
      // Set before injecting, so a re-entrant call during injection returns without injecting
      // twice.
      injectionDone = true;
      ((StaffDetailActivityInjector) generatedComponent()).injectStaffDetail((StaffDetailActivity) UnsafeCasts.unsafeCast(this));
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
    // Uses the same test as injectIfNeeded, so holders are cleared only when onCreate set them up.
    if(getApplication() instanceof GeneratedComponentManager) {
      getComponentManager().clearSavedStateHandleHolders();
    }
  }
}
