/*
 * Roots the dependency graph. @Singleton bindings in its modules get one instance for the whole
 * process, and every other component descends from it through the retained and service builders
 * bound in SubcomponentsModule. Hilt's internal managers find it through the entry-point
 * interfaces it extends. The install-referrer receiver is injected straight from this component,
 * without a child.
 */
package app.di;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponent;
import javax.inject.Singleton;
import receiver.InstallReferrerReceiverInjector;

/**
 * The application's component (what Hilt calls the singleton component), built by
 * jp.co.alvador.snowpeak.MemberApplication. hilt-android's managers reach it through the application:
 * ActivityRetainedComponentManager asks it for the activity-retained builder, ServiceComponentManager for the
 * service builder, FragmentGetContextFix for its flag set, and BroadcastReceiverComponentManager returns it to
 * the receivers it injects.
 *
 * <p>Modules: hilt's application context module (@ApplicationContext Context and Application), the app-wide
 * modules of app.di2 (AppModules; their inputs are the Context and app-wide stores) and AppModule, and the two
 * app.di2 modules whose providers do the start's work (Crashlytics' collection switch, Remote Config's loading),
 * asked for once by the application's inject.
 */
@Singleton
@Component(
    modules = {
      ApplicationContextModule.class,
      HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
      AppModule.class,
      AppComponent.SubcomponentsModule.class,
      AppModules.class,
      app.di2.AdvertisingConfigModule.class,
      app.di2.RemoteConfigModule.class,
    })
public interface AppComponent
    extends GeneratedComponent,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        InstallReferrerReceiverInjector {

  /** Injects the application at its start (MemberApplication.onCreate). */
  void inject(jp.co.alvador.snowpeak.MemberApplication application);

  // The only way to build the component. Dagger needs an ApplicationContextModule instance because
  // that module holds the application context it provides, so the caller passes one that wraps the
  // application.
  @Component.Factory
  interface Factory {
    AppComponent create(ApplicationContextModule applicationContextModule);
  }

  /** Declares the child components and hands their builders out under hilt's builder types. */
  @Module(subcomponents = {AppRetainedComponent.class, AppServiceComponent.class})
  abstract class SubcomponentsModule {
    // Lets ActivityRetainedComponentManager, which knows only Hilt's builder type, obtain the
    // builder of AppRetainedComponent, a child of this component.
    @Binds
    abstract ActivityRetainedComponentBuilder bindRetainedComponentBuilder(AppRetainedComponent.Builder builder);

    // The same mapping for services: ServiceComponentManager asks for ServiceComponentBuilder and
    // receives AppServiceComponent's builder.
    @Binds
    abstract ServiceComponentBuilder bindServiceComponentBuilder(AppServiceComponent.Builder builder);
  }
}
