package app.di3;

import app.ui.adapter.ItemBinder;
import app.ui.holder.PopularCategoryBinder;
import app.ui.holder.PopularCategoryViewHolder;
import dagger.internal.Preconditions;

import jp.co.alvador.snowpeak.model.ui.PopularCategoryItem;

public final class PopularCategoryFactory {
  public static ItemBinder<PopularCategoryItem, PopularCategoryViewHolder> provide(
      PopularCategoryModule instance, PopularCategoryBinder binder) {
    // The binder goes to the module unchanged, and the returned item binder passes through
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.bindPopularItemViewHolder(binder));
  }
}
