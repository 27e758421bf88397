package app.di3;

import app.ui.presenter.BackStackPresenter;
import app.presenter.NotificationBadgePresenter;

public final class BackStackPresenterFactory implements r7.d_2 {
  public static BackStackPresenter provide(ShopNotificationModule instance,
      NotificationBadgePresenter presenter) {
    // Passes the presenter to the module, then the result through r7.c_2.c.
    return r7.c_2.c(instance.bindNotificationPresenter(presenter));
  }
}
