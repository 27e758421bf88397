/*
 * The generated component implements this so that each ResendTokenService instance can be passed
 * to it for its dependencies.
 */
package service;

import jp.co.alvador.snowpeak.service.ResendTokenService;

/**
 * BaseResendTokenService requires its generated (service) component to implement this interface.
 */
public interface ResendTokenServiceInjector {
  void injectResendTokenService(ResendTokenService service);
}
