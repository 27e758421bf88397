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
 * Injection base for StyleImageActivity; injects once from the context-available callback during
 * super.onCreate.
 */
public abstract class StyleImageActivityBase extends AppCompatActivity
    implements GeneratedComponentOwner {
  /**
   * Volatile guarantees the unlocked first check sees a fully constructed manager.
   */
  private volatile ComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injectionDone = false;

  StyleImageActivityBase() {
    // Without this registration in the constructor the activity's fields would never be injected.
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
        if (componentManager == null) {
          // Reached by at most one thread, thanks to the recheck under componentLock.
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
      // Guard flag set before the call so injection is never repeated.
      injectionDone = true;
      ((StyleImageActivityInjector) getGeneratedComponent()).injectStyleImage((StyleImageActivity) EntryPointAccessors.cast(this));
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
    // lifecycleComponent may be null when the application is not a GeneratedComponentOwner.
    if(lifecycleComponent!=null) {
      lifecycleComponent.release();
    }
  }
}
