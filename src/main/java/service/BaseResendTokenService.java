/*
 * Injects ResendTokenService's fields through a Hilt ServiceComponentManager that is built lazily,
 * before JobIntentService's own setup runs.
 */
package service;

import androidx.core.app.JobIntentService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import jp.co.alvador.snowpeak.service.ResendTokenService;

/**
 * Injection base for ResendTokenService (the base a Hilt service entry point gets): the fields are
 * injected in onCreate, before any work is handled.
 */
public abstract class BaseResendTokenService extends JobIntentService
    implements GeneratedComponentManager<Object> {
  private volatile ServiceComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  @Override
  public void onCreate() {
    // Injection runs before super.onCreate, so the fields are set before JobIntentService starts
    // handling work.
    inject();
    super.onCreate();
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final ServiceComponentManager getComponentManager() {
    // The manager is created once under a lock; volatile lets the unlocked check see another
    // thread's result.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ServiceComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      // The flag is raised before injecting, so repeated calls do nothing; it is read only from
      // onCreate, which runs on the main thread.
      injected = true;
      ((ResendTokenServiceInjector) generatedComponent())
          .injectResendTokenService((ResendTokenService) UnsafeCasts.unsafeCast(this));
    }
  }
}
