package app.di3;

import app.ui.adapter.ViewFactory;
import app.ui.holder.PopularCategoryViewHolder;
import app.ui.holder.PopularCategoryViewHolderFactory;
import dagger.internal.Preconditions;

public final class PopularItemsFactory {
  public static ViewFactory<PopularCategoryViewHolder> provide(PopularCategoryModule instance,
      PopularCategoryViewHolderFactory holderFactory) {
    // The holder factory goes to the module unchanged; the result passes through
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.bindPopularAdapterHolder(holderFactory));
  }
}
