package app.di2

import app.ui.adapter.ViewHolderFactory
import app.ui.holder.ConsentViewHolder
import app.ui.holder.ConsentViewHolderFactory

/**
 * Exposes ConsentViewHolderFactory as the ViewHolderFactory for ConsentViewHolder.
 */
class OrderRepositoryModule {
    fun bindOrderRepository(impl: ConsentViewHolderFactory): ViewHolderFactory<ConsentViewHolder> = impl
}
