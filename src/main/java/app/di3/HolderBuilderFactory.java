package app.di3;

import app.contract.StyleScreenPresenter;
import app.ui.adapter.StyleCategoryAdapter;

public final class HolderBuilderFactory implements r7.d_2 {
  public static StyleCategoryAdapter.StyleClickListener provide(CheckInModule instance,
      StyleScreenPresenter presenter) {
    // Passes the presenter to the module, then the listener through r7.c_2.c.
    return r7.c_2.c(instance.provideCheckInAdapterFactory(presenter));
  }
}
