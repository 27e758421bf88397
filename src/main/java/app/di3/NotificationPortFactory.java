package app.di3;

import app.data.NotificationRepository;
import app.usecase.NotificationPort;
import dagger.internal.Preconditions;

public final class NotificationPortFactory {
  public static NotificationPort provide(NotificationModule instance,
      NotificationRepository notificationView) {
    // Passes the repository to the module, then the result through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationView(notificationView));
  }
}
