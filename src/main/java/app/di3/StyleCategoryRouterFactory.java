package app.di3;

import app.contract.StyleCategoryRouter;
import dagger.internal.Preconditions;

import jp.co.alvador.snowpeak.ui.fragment.StyleCategoryFragment;

public final class StyleCategoryRouterFactory {
  public static StyleCategoryRouter provide(StyleCategoryModule instance, StyleCategoryFragment fragment) {
    // Passes the fragment to the module, then the router through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideStyleCategoryRouter(fragment));
  }
}
