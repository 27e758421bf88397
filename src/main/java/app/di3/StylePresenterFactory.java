package app.di3;

import app.contract.StylePresenter;
import app.presenter.StyleCategoryPresenter;

public final class StylePresenterFactory implements r7.d_2 {
  public static StylePresenter provide(StyleCategoryModule instance, StyleCategoryPresenter presenter) {
    // Passes the presenter to the module, then the result through r7.c_2.c.
    return r7.c_2.c(instance.bindStylePresenter(presenter));
  }
}
