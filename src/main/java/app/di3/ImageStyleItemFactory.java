package app.di3;

import android.widget.ImageView;

import app.ui.holder.StyleImageLauncher;
import app.ui.holder.ItemBinder;
import dagger.internal.Preconditions;

import jp.co.alvador.snowpeak.model.ui.StyleCategoryItem;

public final class ImageStyleItemFactory {
  public static ItemBinder<ImageView, StyleCategoryItem> provide(StyleCategoryModule instance,
      StyleImageLauncher listener) {
    // The launcher goes to the module unchanged; the returned binder passes through
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.bindItemViewHolder(listener));
  }
}
