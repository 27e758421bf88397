package app.di3;

import app.ui.presenter.CheckInPresenter;
import app.presenter.CheckInPlanPresenter;
import dagger.internal.Preconditions;

public final class CheckInPresenterFactory {
  public static CheckInPresenter provide(SettingsModule instance, CheckInPlanPresenter presenter) {
    // Passes the presenter to the module, then the result through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.bindSettingsPresenter(presenter));
  }
}
