package app.di3;

import app.contract.StyleCategoryRouter;

import jp.co.alvador.snowpeak.ui.fragment.StyleCategoryFragment;

public final class StyleCategoryRouterFactory implements r7.d_2 {
  public static StyleCategoryRouter provide(StyleCategoryModule instance, StyleCategoryFragment fragment) {
    // Passes the fragment to the module, then the router through r7.c_2.c.
    return r7.c_2.c(instance.provideStyleCategoryRouter(fragment));
  }
}
