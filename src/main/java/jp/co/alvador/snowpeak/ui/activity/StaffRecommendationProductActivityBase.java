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
 * Injection base for StaffRecommendationProductActivity; the context listener injects its fields
 * during super.onCreate, before injectIfNeeded runs.
 */
public abstract class StaffRecommendationProductActivityBase extends AppCompatActivity
    implements GeneratedComponentOwner {
  /**
   * Volatile makes the lazily created manager visible whole across threads.
   */
  private volatile ComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injectionDone = false;

  StaffRecommendationProductActivityBase() {
    // Must happen in the constructor; a listener added after context dispatch would never fire.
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
    // The generated component must implement StaffRecommendationProductActivityInjector, or the
    // cast throws ClassCastException.
    if (!injectionDone) {
      // Flagged first, so a second callback skips injection.
      injectionDone = true;
      ((StaffRecommendationProductActivityInjector) getGeneratedComponent()).injectStaffRecommendationProduct((StaffRecommendationProductActivity) EntryPointAccessors.cast(this));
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
    // Null when the application is not a GeneratedComponentOwner, since injectIfNeeded then never
    // assigns it.
    if(lifecycleComponent!=null) {
      lifecycleComponent.release();
    }
  }
}
