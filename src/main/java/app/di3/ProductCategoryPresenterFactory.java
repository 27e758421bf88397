package app.di3;

import app.ui.presenter.ProductCategoryPresenter;
import app.presenter.ApparelCategoryPresenter;
import dagger.internal.Preconditions;

public final class ProductCategoryPresenterFactory {
  public static ProductCategoryPresenter provide(CampFieldModule instance,
      ApparelCategoryPresenter presenter) {
    // Passes the presenter to the module, then the result through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.bindCampFieldPresenter(presenter));
  }
}
