package app.di3;

import app.ui.presenter.CheckInCampFieldConfirmPresenter;
import app.presenter.CheckInCampFieldPresenter;

public final class ConfirmPresenterFactory implements r7.d_2 {
  public static CheckInCampFieldConfirmPresenter provide(ProfileModule instance,
      CheckInCampFieldPresenter p) {
    // Passes the presenter to the module, then the result through r7.c_2.c.
    return r7.c_2.c(instance.bindProfilePresenter(p));
  }
}
