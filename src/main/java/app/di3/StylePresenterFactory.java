package app.di3;

import app.contract.StylePresenter;
import app.presenter.StyleCategoryPresenter;
import dagger.internal.Preconditions;

public final class StylePresenterFactory {
  public static StylePresenter provide(StyleCategoryModule instance, StyleCategoryPresenter presenter) {
    // Passes the presenter to the module, then the result through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.bindStylePresenter(presenter));
  }
}
