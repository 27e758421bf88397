/*
 * Declares the hook that injects an InstallReferrerReceiver; the cast in
 * BaseInstallReferrerReceiver fails with ClassCastException if the component does not implement
 * it.
 */
package receiver;

import jp.co.alvador.snowpeak.receiver.InstallReferrerReceiver;

/**
 * BaseInstallReferrerReceiver requires the application component (which hilt's
 * BroadcastReceiverComponentManager returns for a receiver) to implement this interface.
 */
public interface InstallReferrerReceiverInjector {
  void injectInstallReferrerReceiver(InstallReferrerReceiver receiver);
}
