package app.di3;

import app.ui.adapter.DataSource;
import app.ui.adapter.StyleCategoryItemsProvider;

import jp.co.alvador.snowpeak.model.ui.ChunkedStyleCategoryItems;

public final class ChunkedStyleItemsFactory implements r7.d_2 {
  public static DataSource<ChunkedStyleCategoryItems> provide(StyleCategoryModule instance,
      StyleCategoryItemsProvider chunkedlestyleitemprovider) {
    // The provider argument goes to the module unchanged, and the bound data source goes through
    // r7.c_2.c.
    return r7.c_2.c(instance.bindChunkedItems(chunkedlestyleitemprovider));
  }
}
