package app.di3;

import app.data.NotificationRepository;
import app.usecase.NotificationPort;

public final class NotificationPortFactory implements r7.d_2 {
  public static NotificationPort provide(NotificationModule instance,
      NotificationRepository notificationView) {
    // Passes the repository to the module, then the result through r7.c_2.c.
    return r7.c_2.c(instance.provideNotificationView(notificationView));
  }
}
