/*
 * Binds app.ui.adapter.ViewFactory, imported under the alias ViewHolderFactory and parameterized
 * by ConsentViewHolder, to the injected ConsentViewHolderFactory.
 */
package app.di2

import app.ui.adapter.ViewFactory as ViewHolderFactory
import app.ui.holder.ConsentViewHolder
import app.ui.holder.ConsentViewHolderFactory
import dagger.Module
import dagger.Provides

@Module
class OrderRepositoryModule {
    @Provides
    fun bindOrderRepository(impl: ConsentViewHolderFactory): ViewHolderFactory<ConsentViewHolder> = impl
}
