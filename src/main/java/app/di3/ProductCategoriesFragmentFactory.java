package app.di3;

import androidx.fragment.app.Fragment;
import dagger.internal.Preconditions;

import jp.co.alvador.snowpeak.ui.fragment.ProductCategoriesFragment;

public final class ProductCategoriesFragmentFactory {
  public static ProductCategoriesFragment provide(PopularCategoryModule instance,
      Fragment fragment) {
    // Passes the fragment to the module, then the result through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.castToPopularFragment(fragment));
  }
}
