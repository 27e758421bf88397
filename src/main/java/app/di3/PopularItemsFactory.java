package app.di3;

import app.ui.adapter.ViewFactory;
import app.ui.holder.PopularCategoryViewHolder;
import app.ui.holder.PopularCategoryViewHolderFactory;

public final class PopularItemsFactory implements r7.d_2 {
  public static ViewFactory<PopularCategoryViewHolder> provide(PopularCategoryModule instance,
      PopularCategoryViewHolderFactory holderFactory) {
    // The holder factory goes to the module unchanged; the result passes through r7.c_2.c.
    return r7.c_2.c(instance.bindPopularAdapterHolder(holderFactory));
  }
}
