package app.di3;

import app.ui.presenter.StyleCategoryScreenContract;
import app.ui.adapter.StyleCategoryAdapter;
import dagger.internal.Preconditions;

public final class HolderBuilderFactory {
  public static StyleCategoryAdapter.StyleClickListener provide(CheckInModule instance,
      StyleCategoryScreenContract presenter) {
    // Passes the presenter to the module, then the listener through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideCheckInAdapterFactory(presenter));
  }
}
