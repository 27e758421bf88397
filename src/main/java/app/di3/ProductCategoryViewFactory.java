package app.di3;

import app.ui.presenter.ProductCategoryView;

import jp.co.alvador.snowpeak.ui.fragment.ProductCategoryApparelFragment;

public final class ProductCategoryViewFactory implements r7.d_2 {
  public static ProductCategoryView provide(CampFieldModule instance,
      ProductCategoryApparelFragment view) {
    // Passes the fragment to the module, then the result through r7.c_2.c.
    return r7.c_2.c(instance.provideCampFieldState(view));
  }
}
