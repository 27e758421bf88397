package app.di3;

import app.ui.presenter.PopularCategoryClickListener;

import jp.co.alvador.snowpeak.ui.fragment.ProductCategoriesFragment;

public final class HolderFactory implements r7.d_2 {
  public static PopularCategoryClickListener provide(PopularCategoryModule instance,
      ProductCategoriesFragment fragment) {
    // The fragment goes to the module's providePopularPresenter, and the result through r7.c_2.c.
    return r7.c_2.c(instance.providePopularPresenter(fragment));
  }
}
