package app.di3;

import app.ui.adapter.ItemBinder;
import app.ui.holder.ChunkedStyleDelegate;
import app.ui.holder.StyleImagesHolder;
import dagger.internal.Preconditions;

import jp.co.alvador.snowpeak.model.ui.ChunkedStyleCategoryItems;

public final class ChunkedItemsPairFactory {
  public static ItemBinder<ChunkedStyleCategoryItems, StyleImagesHolder> provide(
      StyleCategoryModule instance, ChunkedStyleDelegate delegate) {
    // The delegate goes to the module unchanged, and the returned item binder passes through
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.bindAdapterPresenter(delegate));
  }
}
