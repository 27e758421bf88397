/*
 * Supplies the StyleScreenPresenter by handing the style fragment, string resolver, screen view,
 * adapter and use case to CheckInModule.
 */
package app.di3;

import app.ui.StringResolver;
import app.contract.StyleScreenPresenter;
import app.contract.StyleScreenView;
import app.ui.adapter.StyleCategoryAdapter;
import app.usecase.StyleUseCase;
import dagger.internal.Preconditions;

import jp.co.alvador.snowpeak.ui.fragment.StyleFragment;

public final class StyleScreenPresenterFactory {
  public static StyleScreenPresenter provide(CheckInModule instance, StyleFragment view, StringResolver m,
      StyleScreenView m2, StyleCategoryAdapter adapter, StyleUseCase base) {
    // Arguments go to the module in parameter order, and checkNotNullFromProvides throws if the
    // module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideCheckInPresenter(view, m, m2, adapter, base));
  }
}
