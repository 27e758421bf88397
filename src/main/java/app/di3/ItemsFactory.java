package app.di3;

import app.ui.adapter.ViewFactory;
import app.ui.holder.ChunkedStyleLayoutDelegate;
import app.ui.holder.StyleImagesHolder;
import dagger.internal.Preconditions;

public final class ItemsFactory {
  public static ViewFactory<StyleImagesHolder> provide(StyleCategoryModule instance,
      ChunkedStyleLayoutDelegate delegate) {
    // The layout delegate goes to the module unchanged; the result passes through
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.bindAdapterHolder(delegate));
  }
}
