/*
 * Exposes ViewModelImpl as the ViewModelPort and hands back the injected instance unchanged.
 */
package app.di3

import app.viewmodel.ViewModelPort
import app.viewmodel.impl.ViewModelImpl
import dagger.Module
import dagger.Provides

@Module
class ViewModelBinding {
  @Provides fun bindViewModel(impl: ViewModelImpl): ViewModelPort = impl
}
