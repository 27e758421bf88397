package app.di3;

import app.ui.adapter.ItemBinder;
import app.ui.holder.ChunkedStyleDelegate;
import app.ui.holder.StyleImagesHolder;

import jp.co.alvador.snowpeak.model.ui.ChunkedStyleCategoryItems;

public final class ChunkedItemsPairFactory implements r7.d_2 {
  public static ItemBinder<ChunkedStyleCategoryItems, StyleImagesHolder> provide(
      StyleCategoryModule instance, ChunkedStyleDelegate delegate) {
    // The delegate goes to the module unchanged, and the returned item binder passes through
    // r7.c_2.c.
    return r7.c_2.c(instance.bindAdapterPresenter(delegate));
  }
}
