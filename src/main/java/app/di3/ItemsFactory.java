package app.di3;

import app.ui.adapter.ViewFactory;
import app.ui.holder.ChunkedStyleLayoutDelegate;
import app.ui.holder.StyleImagesHolder;

public final class ItemsFactory implements r7.d_2 {
  public static ViewFactory<StyleImagesHolder> provide(StyleCategoryModule instance,
      ChunkedStyleLayoutDelegate delegate) {
    // The layout delegate goes to the module unchanged; the result passes through r7.c_2.c.
    return r7.c_2.c(instance.bindAdapterHolder(delegate));
  }
}
