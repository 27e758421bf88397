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
 * Injection base for StoreDetailActivity; the context listener injects fields during
 * super.onCreate.
 */
public abstract class StoreDetailActivityBase extends AppCompatActivity
    implements GeneratedComponentOwner {
  /**
   * Volatile so threads reading outside the lock see a completely built manager.
   */
  private volatile ComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injectionDone = false;

  StoreDetailActivityBase() {
    // Registering here ensures the listener exists before onCreate dispatches context
    // availability.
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
        // Rechecked inside the lock, so concurrent first calls share one manager.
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
    // injectionDone is set first; any later callback leaves fields untouched.
    if (!injectionDone) {
      injectionDone = true;
      ((StoreDetailActivityInjector) getGeneratedComponent()).injectStoreDetail((StoreDetailActivity) EntryPointAccessors.cast(this));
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
    // lifecycleComponent is null unless the application owned a generated component during
    // onCreate.
    if(lifecycleComponent!=null) {
      lifecycleComponent.release();
    }
  }

  /**
   * Passes the layout to AppCompatActivity and still registers injection, like the no-argument
   * constructor.
   */
  StoreDetailActivityBase(int contentLayoutId) {
    super(contentLayoutId);
    registerCallback();
  }
}
