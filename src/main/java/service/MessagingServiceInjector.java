/*
 * The generated component implements this so that each MessagingService instance can be passed to
 * it for its dependencies.
 */
package service;

import jp.co.alvador.snowpeak.service.MessagingService;

/**
 * BaseMessagingService requires its generated (service) component to implement this interface.
 */
public interface MessagingServiceInjector {
  void injectMessagingService(MessagingService service);
}
