/*
 * Declares the activity-retained subcomponent, the layer between the application component and the
 * per-activity ones. Every activity component and view-model component is built as a child of it.
 * Bindings scoped here are therefore shared by each activity instance that the same retained
 * component outlives, such as those recreated after a rotation.
 */
package app.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivitySavedStateHandleModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Lives as long as an activity across configuration changes: ActivityRetainedComponentManager builds it once per
 * activity (kept in a ViewModel, with the activity's SavedStateHandleHolder) and asks it for the builder of each
 * activity component; when the ViewModel is cleared, the manager dispatches the retained lifecycle it gets here.
 */
@ActivityRetainedScoped
@Subcomponent(
    modules = {
      HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
      HiltWrapper_ActivitySavedStateHandleModule.class,
      AppRetainedComponent.SubcomponentsModule.class,
    })
public interface AppRetainedComponent
    extends ActivityRetainedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
        GeneratedComponent {

  // Built through Hilt's ActivityRetainedComponentBuilder, which AppComponent binds to this
  // builder.
  @Subcomponent.Builder
  interface Builder extends ActivityRetainedComponentBuilder {}

  @Module(subcomponents = {AppActivityComponent.class, AppViewModelComponent.class})
  abstract class SubcomponentsModule {
    // ActivityComponentManager asks for Hilt's ActivityComponentBuilder and gets
    // AppActivityComponent's builder here, so each new activity instance gets a fresh child of
    // this retained component.
    @Binds
    abstract ActivityComponentBuilder bindActivityComponentBuilder(AppActivityComponent.Builder builder);

    // Hilt's view-model factories ask for ViewModelComponentBuilder, and binding it here makes
    // view-model components children of the retained component.
    @Binds
    abstract ViewModelComponentBuilder bindViewModelComponentBuilder(AppViewModelComponent.Builder builder);
  }
}
