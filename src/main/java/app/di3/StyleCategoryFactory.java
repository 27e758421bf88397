package app.di3;

import dagger.internal.Preconditions;
import jp.co.alvador.snowpeak.model.ui.StyleCategory;
import jp.co.alvador.snowpeak.ui.fragment.StyleCategoryFragment;

public final class StyleCategoryFactory {
  public static StyleCategory provide(StyleCategoryModule instance, StyleCategoryFragment fragment) {
    // Passes the fragment to the module, then the result through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideStyleCategory(fragment));
  }
}
