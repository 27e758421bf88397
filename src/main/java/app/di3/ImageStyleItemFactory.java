package app.di3;

import android.widget.ImageView;

import app.ui.holder.StyleImageLauncher;
import app.ui.holder.ViewBinder;

import jp.co.alvador.snowpeak.model.ui.StyleCategoryItem;

public final class ImageStyleItemFactory implements r7.d_2 {
  public static ViewBinder<ImageView, StyleCategoryItem> provide(StyleCategoryModule instance,
      StyleImageLauncher listener) {
    // The launcher goes to the module unchanged; the returned binder passes through r7.c_2.c.
    return r7.c_2.c(instance.bindItemViewHolder(listener));
  }
}
