package app.di3;

import app.ui.presenter.BackStackPresenter;
import app.presenter.NotificationBadgePresenter;
import dagger.internal.Preconditions;

public final class BackStackPresenterFactory {
  public static BackStackPresenter provide(ShopNotificationModule instance,
      NotificationBadgePresenter presenter) {
    // Passes the presenter to the module, then the result through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.bindNotificationPresenter(presenter));
  }
}
