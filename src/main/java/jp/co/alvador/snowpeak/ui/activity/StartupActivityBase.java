/*
 * Gives StartupActivity its Hilt activity component and field injection. Either constructor
 * registers a context-available listener whose injectActivity call builds the
 * ActivityComponentManager on first use and hands this activity to injectStartup on the component.
 * The class implements GeneratedComponentManager itself and exposes only generatedComponent, with
 * no componentManager accessor. After super.onCreate the saved-state handle holders are set up,
 * and after super.onDestroy they are cleared, both only when the application is a
 * GeneratedComponentManager.
 */
package jp.co.alvador.snowpeak.ui.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class StartupActivityBase extends AppCompatActivity
    implements GeneratedComponentManager<Object> {
  /**
   * Created on first use by getComponentManager; volatile for the double-checked read outside the
   * lock.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Keeps injection to one run per activity instance.
   */
  private boolean injectionDone = false;

  StartupActivityBase() {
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

  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Second check under the lock stops two threads from each creating a manager.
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
      // Flag set first, so a nested call reaching injectActivity during injection does nothing.
      injectionDone = true;
      ((StartupActivityInjector) generatedComponent()).injectStartup((StartupActivity) UnsafeCasts.unsafeCast(this));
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
    // Skipped when injectIfNeeded found no GeneratedComponentManager application.
    if(getApplication() instanceof GeneratedComponentManager) {
      getComponentManager().clearSavedStateHandleHolders();
    }
  }

  StartupActivityBase(int layoutId) {
    // Passes the layout id to AppCompatActivity; the callback is still registered, so injection
    // runs whichever constructor is used.
    super(layoutId);
    registerCallback();
  }
}
