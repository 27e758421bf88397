/*
 * Connects SurveyActivity to a Hilt activity component. The constructor adds a context-available
 * listener; when it fires, injectActivity asks getComponentManager for the component and passes
 * this activity to injectSurvey. The manager is created once, under componentLock, and then reused
 * by generatedComponent and componentManager. When the application is a GeneratedComponentManager,
 * onCreate sets up the manager's saved-state handle holders and onDestroy clears them, each after
 * calling super.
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

public abstract class SurveyActivityBase extends AppCompatActivity
    implements GeneratedComponentManagerHolder {
  /**
   * Null until first requested; volatile so the double-checked read outside the lock sees a fully
   * built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Prevents a second injection of the same activity instance.
   */
  private boolean injectionDone = false;

  SurveyActivityBase() {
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
        // Second null check under the lock keeps two racing threads from each creating a manager.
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
      // Flag set ahead of the call, so a re-entrant injectActivity during injection is a no-op.
      injectionDone = true;
      ((SurveyActivityInjector) generatedComponent()).injectSurvey((SurveyActivity) UnsafeCasts.unsafeCast(this));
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
    // Mirrors injectIfNeeded's test, so holders are cleared only when onCreate set them up.
    if(getApplication() instanceof GeneratedComponentManager) {
      getComponentManager().clearSavedStateHandleHolders();
    }
  }
}
