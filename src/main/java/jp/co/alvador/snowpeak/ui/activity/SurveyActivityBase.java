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
 * Injection base for SurveyActivity; fields are injected through the listener before
 * injectIfNeeded runs in onCreate.
 */
public abstract class SurveyActivityBase extends AppCompatActivity
    implements GeneratedComponentOwner {
  /**
   * Volatile pairs with the lock to publish the lazily created manager correctly.
   */
  private volatile ComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injectionDone = false;

  SurveyActivityBase() {
    // Needs to happen before onCreate, which is when the context-available listener fires.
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
          // Second null check stops a racing thread from creating another manager.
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
      // Set before casting and injecting, so a failed cast still leaves injection marked done.
      injectionDone = true;
      ((SurveyActivityInjector) getGeneratedComponent()).injectSurvey((SurveyActivity) EntryPointAccessors.cast(this));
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
