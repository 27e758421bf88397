package app.di3;

import app.ui.adapter.DataSource;
import app.ui.adapter.StyleCategoryItemsProvider;
import dagger.internal.Preconditions;

import jp.co.alvador.snowpeak.model.ui.ChunkedStyleCategoryItems;

public final class ChunkedStyleItemsFactory {
  public static DataSource<ChunkedStyleCategoryItems> provide(StyleCategoryModule instance,
      StyleCategoryItemsProvider styleCategoryItemsProvider) {
    // The provider argument goes to the module unchanged, and the bound data source goes through
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.bindChunkedItems(styleCategoryItemsProvider));
  }
}
