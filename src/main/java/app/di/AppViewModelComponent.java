/*
 * Declares the view-model subcomponent, a child of the retained component. Its single module feeds
 * the factory maps that HiltViewModelFactory reads through the entry point this interface extends.
 */
package app.di;

import dagger.Subcomponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The view-model component that hilt's view-model factory builds for a view model it knows (its key set, declared
 * in the activity component). The app declares no view models there, so the maps stay empty and the factory hands
 * every request to the default factory; the component exists because the activity and fragment factories take its
 * builder.
 */
@ViewModelScoped
@Subcomponent(modules = HiltWrapper_HiltViewModelFactory_ViewModelModule.class)
public interface AppViewModelComponent
    extends ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {

  /**
   * Exposed under Hilt's ViewModelComponentBuilder type because AppRetainedComponent binds this
   * builder to it for the view-model factories.
   */
  @Subcomponent.Builder
  interface Builder extends ViewModelComponentBuilder {}
}
