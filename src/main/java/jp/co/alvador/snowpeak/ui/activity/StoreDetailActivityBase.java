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
 * Injection base for StoreDetailActivity; the context listener injects fields during
 * super.onCreate.
 */
public abstract class StoreDetailActivityBase extends AppCompatActivity
    implements GeneratedComponentManagerHolder {
  /**
   * Volatile so threads reading outside the lock see a completely built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injectionDone = false;

  StoreDetailActivityBase() {
    // Registering here ensures the listener exists before onCreate dispatches context
    // availability.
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
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void injectActivity() {
    // injectionDone is set first; any later callback leaves fields untouched.
    if (!injectionDone) {
      injectionDone = true;
      ((StoreDetailActivityInjector) generatedComponent()).injectStoreDetail((StoreDetailActivity) UnsafeCasts.unsafeCast(this));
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
    // Only when the application owns a generated component, as in onCreate.
    if(getApplication() instanceof GeneratedComponentManager) {
      getComponentManager().clearSavedStateHandleHolders();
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
