package app.di3;

import app.ui.presenter.PopularCategoryClickListener;
import dagger.internal.Preconditions;

import jp.co.alvador.snowpeak.ui.fragment.ProductCategoriesFragment;

public final class HolderFactory {
  public static PopularCategoryClickListener provide(PopularCategoryModule instance,
      ProductCategoriesFragment fragment) {
    // The fragment goes to the module's providePopularPresenter, and the result through
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.providePopularPresenter(fragment));
  }
}
