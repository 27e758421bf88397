/*
 * Declares the per-service subcomponent, a child of the application component with no modules of
 * its own, so services see only app-wide bindings, and @ServiceScoped ones last as long as one
 * service component.
 */
package app.di;

import dagger.Subcomponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.internal.GeneratedComponent;
import service.MessagingServiceInjector;
import service.ResendTokenServiceInjector;

/**
 * One per service: ServiceComponentManager builds it with the service, and the service's injection base casts it to
 * the service's *Injector. Services: ResendTokenService, MessagingService.
 */
@ServiceScoped
@Subcomponent
public interface AppServiceComponent
    extends ServiceComponent, GeneratedComponent, ResendTokenServiceInjector, MessagingServiceInjector {

  /**
   * Built through Hilt's ServiceComponentBuilder type, which AppComponent binds to this builder.
   */
  @Subcomponent.Builder
  interface Builder extends ServiceComponentBuilder {}
}
