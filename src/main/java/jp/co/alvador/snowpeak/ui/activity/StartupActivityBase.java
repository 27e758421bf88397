package jp.co.alvador.snowpeak.ui.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;

import components.EntryPointAccessors;
import components.GeneratedComponentOwner;
import managers.ComponentManager;
import managers.LifecycleComponent;

/**
 * Injection base for StartupActivity; fields are injected from the context-available callback
 * inside super.onCreate.
 */
public abstract class StartupActivityBase extends AppCompatActivity
    implements GeneratedComponentOwner {
  /**
   * Volatile for correct publication in the double-checked getComponentManager.
   */
  private volatile ComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injectionDone = false;

  StartupActivityBase() {
    registerCallback();
  }

  private LifecycleComponent lifecycleComponent;

  private void registerCallback() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  /**
   * Hands the default view model creation extras to the lifecycle component when the application
   * owns a generated component and the lifecycle component asks for them.
   */
  private void injectIfNeeded() {
    {
      if (getApplication() instanceof GeneratedComponentOwner) {
        lifecycleComponent = getComponentManager().getLifecycleComponent();
        if (lifecycleComponent.needsCreationExtras()) {
          lifecycleComponent.attach(getDefaultViewModelCreationExtras());
        }
      }
    }
  }

  @Override
  public final Object getGeneratedComponent() {
    return getComponentManager().getGeneratedComponent();
  }

  public final ComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Second check under the lock keeps creation to a single manager.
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
  protected ComponentManager createComponentManager() {
    return new ComponentManager(this);
  }

  protected void injectActivity() {
    if (!injectionDone) {
      // Flag is set before the call so re-entry cannot inject twice.
      injectionDone = true;
      ((StartupActivityInjector) getGeneratedComponent()).injectStartup((StartupActivity) EntryPointAccessors.cast(this));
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
    // Skipped when injectIfNeeded found no GeneratedComponentOwner application.
    if(lifecycleComponent!=null) {
      lifecycleComponent.release();
    }
  }

  /**
   * Layout variant must also register the callback, or no injection happens.
   */
  StartupActivityBase(int layoutId) {
    super(layoutId);
    registerCallback();
  }
}
