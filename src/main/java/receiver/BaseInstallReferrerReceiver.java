/*
 * Injects InstallReferrerReceiver's fields from the application's generated component the first
 * time a broadcast arrives.
 */
package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import jp.co.alvador.snowpeak.receiver.InstallReferrerReceiver;

/**
 * Injection base for InstallReferrerReceiver (the base a Hilt receiver entry point gets): a
 * receiver has no component of its own, so the fields are injected by the application component
 * on the first onReceive, which the subclass calls through super.onReceive before its own work.
 */
public abstract class BaseInstallReferrerReceiver extends BroadcastReceiver {
  /**
   * volatile lets the first check, made without the lock, see a true written by another thread.
   */
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  @Override
  public void onReceive(Context context, Intent intent) {
    inject(context);
  }

  protected void inject(Context context) {
    if (!injected) {
      // Double-checked: the second test under the lock stops two concurrent onReceive calls from
      // both injecting.
      synchronized (injectedLock) {
        if (!injected) {
          ((InstallReferrerReceiverInjector) BroadcastReceiverComponentManager.generatedComponent(context))
              .injectInstallReferrerReceiver((InstallReferrerReceiver) UnsafeCasts.unsafeCast(this));
          // The flag is set only after injection returns, so a failed injection is tried again on
          // the next broadcast.
          injected = true;
        }
      }
    }
  }
}
