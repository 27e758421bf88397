package app.di3;

import analytics.ViewPushListOpenAnalytics;
import app.usecase.NotificationListOpener;
import dagger.internal.Preconditions;

public final class NotificationPortFactory {
  public static NotificationListOpener provide(NotificationModule instance,
      ViewPushListOpenAnalytics notificationView) {
    // Passes the analytics to the module, then the result through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationView(notificationView));
  }
}
