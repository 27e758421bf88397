/*
 * Wires the home screen's notification badge. A NotificationBadgePort kept in the module is handed
 * out as the port, as a ValueSource and as a ValueSink of NotificationBadge, so writers and
 * readers reach one object. The presenter and repository interfaces are bound to their classes.
 * The HomeFragment that the Fragment is cast to serves as the NotificationView.
 */
package app.di3

import androidx.fragment.app.Fragment
import app.interactor.NotificationBadgePresenter
import app.port.NotificationRepository
import app.presenter.ShopNotificationPresenterSource
import app.state.NotificationBadgePort
import app.state.ValueSink
import app.state.ValueSource
import app.ui.presenter.NotificationPresenter
import app.ui.presenter.NotificationView
import dagger.Module
import dagger.Provides
import jp.co.alvador.snowpeak.model.ui.NotificationBadge
import jp.co.alvador.snowpeak.ui.fragment.HomeFragment

@Module
class ShopNotificationModule {
  @Provides fun bindNotificationRepository(impl: NotificationBadgePresenter): NotificationRepository = impl

  @Provides fun bindNotificationPresenter(impl: ShopNotificationPresenterSource): NotificationPresenter = impl

  @Provides
  fun provideNotificationState(fragment: HomeFragment): NotificationView = fragment

  /**
   * Throws ClassCastException for any other fragment class. provideNotificationState depends on
   * it.
   */
  @Provides
  fun castToNotificationFragment(fragment: Fragment): HomeFragment = fragment as HomeFragment

  /**
   * The port is created with the module object, so a second module instance would hold a different
   * port.
   */
  private val badgePort = NotificationBadgePort()

  /**
   * No scope annotation; the module instance holds one NotificationBadgePort, so the port,
   * its source and its sink share it.
   */
  @Provides
  fun provideNotificationBadgePort(): NotificationBadgePort = badgePort

  /**
   * Takes the port through the graph, so it receives what provideNotificationBadgePort returns,
   * which is the module's single field.
   */
  @Provides
  fun provideNotificationBadgeSource(
    notificationBadgePort: NotificationBadgePort,
  ): ValueSource<NotificationBadge> = notificationBadgePort

  @Provides
  fun provideNotificationBadgeSink(
    notificationBadgePort: NotificationBadgePort,
  ): ValueSink<NotificationBadge> = notificationBadgePort
}
