package app.di3;

import app.ui.presenter.ProductCategoryView;
import dagger.internal.Preconditions;

import jp.co.alvador.snowpeak.ui.fragment.ProductCategoryApparelFragment;

public final class ProductCategoryViewFactory {
  public static ProductCategoryView provide(CampFieldModule instance,
      ProductCategoryApparelFragment view) {
    // Passes the fragment to the module, then the result through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideCampFieldState(view));
  }
}
