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
 * Injection base for StyleActivity; fields are filled during super.onCreate, before injectIfNeeded
 * attaches creation extras.
 */
public abstract class StyleActivityBase extends AppCompatActivity
    implements GeneratedComponentOwner {
  /**
   * Volatile, so a manager assigned under the lock is visible whole to other threads.
   */
  private volatile ComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injectionDone = false;

  StyleActivityBase() {
    // Registered at construction so the callback exists when onCreate makes the context available.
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
          // The inner null check keeps this to one creation per activity.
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
      // Set first to make injection one-shot even if the callback repeats.
      injectionDone = true;
      ((StyleActivityInjector) getGeneratedComponent()).injectStyle((StyleActivity) EntryPointAccessors.cast(this));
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
    // Null unless injectIfNeeded found a GeneratedComponentOwner application.
    if(lifecycleComponent!=null) {
      lifecycleComponent.release();
    }
  }
}
