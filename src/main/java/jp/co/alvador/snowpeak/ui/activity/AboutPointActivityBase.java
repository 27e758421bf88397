package jp.co.alvador.snowpeak.ui.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Injection base for AboutPointActivity; fields are set once, from the context-available callback
 * within super.onCreate.
 */
public abstract class AboutPointActivityBase extends AppCompatActivity
    implements GeneratedComponentManagerHolder {
  /**
   * Volatile for correct double-checked locking around lazy manager creation.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injectionDone = false;

  AboutPointActivityBase() {
    // Must be registered in the constructor, before onCreate dispatches context availability.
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

  /**
   * hilt-android's FragmentComponentManager builds a Hilt fragment's component from the host activity, which
   * it requires to be a GeneratedComponentManagerHolder.
   */
  @Override
  public final GeneratedComponentManager<?> componentManager() {
    return getComponentManager();
  }

  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          // Guarded twice so concurrent first calls still create just one manager.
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
      // Flag first, inject second: a repeated callback finds the flag and does nothing.
      injectionDone = true;
      ((AboutPointActivityInjector) generatedComponent()).injectAboutPoint((AboutPointActivity) UnsafeCasts.unsafeCast(this));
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
    if(getApplication() instanceof GeneratedComponentManager) {
      // Only when the application is a GeneratedComponentManager, as in injectIfNeeded.
      getComponentManager().clearSavedStateHandleHolders();
    }
  }
}
