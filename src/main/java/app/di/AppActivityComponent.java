/*
 * Defines the per-activity Dagger subcomponent. The interfaces it extends let one component serve
 * as Hilt's activity component, as the source of default view-model factories and fragment
 * builders, and as the injector for every activity and for the check-in onboarding dialog. Its
 * only child is the fragment component, reached through the builder bound below. Bindings marked
 * @ActivityScoped get one instance per component, so one per activity instance.
 */
package app.di;

import app.di2.ActivityNavigatorModule;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.internal.GeneratedComponent;

/**
 * One per activity: ActivityComponentManager builds it with the activity, and the activity's injection base casts it
 * to the activity's *Injector. Fragments of the activity get their component from the builder handed out here
 * (FragmentComponentManager), and dialogs that the activity shows are injected by this component through
 * EntryPointAccessors.fromActivity.
 *
 * <p>Modules: hilt's activity module (@ActivityContext Context, FragmentActivity) and the view-model key set.
 */
@ActivityScoped
@Subcomponent(
    modules = {
      HiltWrapper_ActivityModule.class,
      HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
      AppActivityComponent.SubcomponentsModule.class,
      ActivityMembersModule.class,
      ActivityNavigatorModule.class,
    })
public interface AppActivityComponent
    extends ActivityComponent,
        DefaultViewModelFactories.ActivityEntryPoint,
        HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        GeneratedComponent,
        MembersInjection,
        ActivityInjectors,
        app.ui.dialog.CheckInOnBoardingDialog.Injector {

  // Extends Hilt's ActivityComponentBuilder so that the activity component manager can build this
  // component through the builder type it knows.
  @Subcomponent.Builder
  interface Builder extends ActivityComponentBuilder {}

  @Module(subcomponents = AppFragmentComponent.class)
  abstract class SubcomponentsModule {
    /**
     * Hands the fragment builder out as Hilt's FragmentComponentBuilder, the type
     * FragmentComponentManager asks for; without this binding, fragments could not obtain a
     * component.
     */
    @Binds
    abstract FragmentComponentBuilder bindFragmentComponentBuilder(AppFragmentComponent.Builder builder);
  }
}
