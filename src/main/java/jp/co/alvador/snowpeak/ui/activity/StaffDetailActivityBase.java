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
 * Injection base for StaffDetailActivity. Fields are injected when the context becomes available,
 * so they are set before super.onCreate returns.
 */
public abstract class StaffDetailActivityBase extends AppCompatActivity
    implements GeneratedComponentOwner {
  /**
   * Volatile so the double-checked read sees a fully built manager from another thread.
   */
  private volatile ComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injectionDone = false;

  StaffDetailActivityBase() {
    // Registered in the constructor because the listener only runs if added before onCreate
    // dispatches context availability.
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
        // Rechecked under the lock so two racing threads never create two managers.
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
      // Set before injecting so a repeated context callback cannot inject twice.
      injectionDone = true;
      ((StaffDetailActivityInjector) getGeneratedComponent()).injectStaffDetail((StaffDetailActivity) EntryPointAccessors.cast(this));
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
    if(lifecycleComponent!=null) {
      lifecycleComponent.release();
    }
  }
}
