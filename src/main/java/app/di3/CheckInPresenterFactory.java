package app.di3;

import app.ui.presenter.CheckInPresenter;
import app.presenter.CheckInPlanPresenter;

public final class CheckInPresenterFactory implements r7.d_2 {
  public static CheckInPresenter provide(SettingsModule instance, CheckInPlanPresenter presenter) {
    // Passes the presenter to the module, then the result through r7.c_2.c.
    return r7.c_2.c(instance.bindSettingsPresenter(presenter));
  }
}
