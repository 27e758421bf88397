package app.di3;

import app.ui.StringResolver;
import app.contract.StyleScreenPresenter;
import app.contract.StyleScreenView;
import app.ui.adapter.StyleCategoryAdapter;
import app.usecase.StyleUseCase;

import jp.co.alvador.snowpeak.ui.fragment.StyleFragment;

public final class StyleScreenPresenterFactory implements r7.d_2 {
  public static StyleScreenPresenter provide(CheckInModule instance, StyleFragment view, StringResolver m,
      StyleScreenView m2, StyleCategoryAdapter adapter, StyleUseCase base) {
    // All five dependencies go to the module unchanged and in parameter order; keep this order if
    // the signature changes.
    return r7.c_2.c(instance.provideCheckInPresenter(view, m, m2, adapter, base));
  }
}
