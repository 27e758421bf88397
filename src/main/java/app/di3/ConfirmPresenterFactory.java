package app.di3;

import app.ui.presenter.CheckInCampFieldConfirmPresenter;
import app.presenter.CheckInCampFieldPresenter;
import dagger.internal.Preconditions;

public final class ConfirmPresenterFactory {
  public static CheckInCampFieldConfirmPresenter provide(ProfileModule instance,
      CheckInCampFieldPresenter p) {
    // Passes the presenter to the module, then the result through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.bindProfilePresenter(p));
  }
}
