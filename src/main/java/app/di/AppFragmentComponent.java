/*
 * Declares the per-fragment subcomponent, a child of the activity component, so fragment bindings
 * can use everything the activity, retained and application components provide. @FragmentScoped
 * bindings get one instance per fragment component. Its modules supply the fragment member
 * injectors and the screen-level bindings.
 */
package app.di;

import dagger.Subcomponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.internal.GeneratedComponent;

/**
 * One per fragment: FragmentComponentManager builds it with the fragment (from the host activity's component), and
 * the fragment's injection base casts it to the fragment's *Injector. The fragment bases also ask it for hilt's
 * view-model factory factory (DefaultViewModelFactories.getFragmentFactory).
 */
@FragmentScoped
@Subcomponent(
    modules = {
      FragmentMembersModule.class,
      FragmentBindingsModule.class,
      ScreenBindingsModule.class,
      ScreenModules.class
    })
public interface AppFragmentComponent
    extends FragmentComponent,
        DefaultViewModelFactories.FragmentEntryPoint,
        GeneratedComponent,
        MembersInjection,
        FragmentInjectors {

  // Built through Hilt's FragmentComponentBuilder type, which the activity component binds to this
  // builder.
  @Subcomponent.Builder
  interface Builder extends FragmentComponentBuilder {}
}
