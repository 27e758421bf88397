package app.di3;

import jp.co.alvador.snowpeak.model.ui.StyleCategory;
import jp.co.alvador.snowpeak.ui.fragment.StyleCategoryFragment;

public final class StyleCategoryFactory implements r7.d_2 {
  public static StyleCategory provide(StyleCategoryModule instance, StyleCategoryFragment fragment) {
    // Passes the fragment to the module, then the result through r7.c_2.c.
    return r7.c_2.c(instance.provideStyleCategory(fragment));
  }
}
