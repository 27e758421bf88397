package app.di3;

import app.ui.adapter.ItemBinder;
import app.ui.holder.PopularCategoryBinder;
import app.ui.holder.PopularCategoryViewHolder;

import jp.co.alvador.snowpeak.model.ui.PopularCategoryItem;

public final class PopularCategoryFactory implements r7.d_2 {
  public static ItemBinder<PopularCategoryItem, PopularCategoryViewHolder> provide(
      PopularCategoryModule instance, PopularCategoryBinder binder) {
    // The binder goes to the module unchanged, and the returned item binder passes through
    // r7.c_2.c.
    return r7.c_2.c(instance.bindPopularItemViewHolder(binder));
  }
}
