/*
 * Injects MessagingService's fields through a Hilt ServiceComponentManager that is built lazily,
 * before FirebaseMessagingService's own setup runs.
 */
package service;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import jp.co.alvador.snowpeak.service.MessagingService;

/**
 * Injection base for MessagingService (the base a Hilt service entry point gets): the fields are
 * injected in onCreate, before any message or new token is handled.
 */
public abstract class BaseMessagingService extends FirebaseMessagingService
    implements GeneratedComponentManager<Object> {
  private volatile ServiceComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  @Override
  public void onCreate() {
    // inject comes before super.onCreate, so the injected fields are already set when the parent's
    // setup runs.
    inject();
    super.onCreate();
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final ServiceComponentManager getComponentManager() {
    // Double-checked creation; volatile makes the finished manager visible to other threads.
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
      // The flag is set before injecting, so a second inject call does nothing even if the first
      // one threw. onCreate runs on the main thread, so no lock is taken.
      injected = true;
      ((MessagingServiceInjector) generatedComponent())
          .injectMessagingService((MessagingService) UnsafeCasts.unsafeCast(this));
    }
  }
}
