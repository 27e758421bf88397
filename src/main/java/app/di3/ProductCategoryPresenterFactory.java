package app.di3;

import app.ui.presenter.ProductCategoryPresenter;
import app.presenter.ApparelCategoryPresenter;

public final class ProductCategoryPresenterFactory implements r7.d_2 {
  public static ProductCategoryPresenter provide(CampFieldModule instance,
      ApparelCategoryPresenter presenter) {
    // Passes the presenter to the module, then the result through r7.c_2.c.
    return r7.c_2.c(instance.bindCampFieldPresenter(presenter));
  }
}
