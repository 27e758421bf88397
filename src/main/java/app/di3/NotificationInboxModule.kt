/*
 * Wires the notification list and the home tab's unread badge. One repository over the API client
 * feeds both. The list presenter is exposed under its interface, and the badge chain is assembled
 * by hand so that one port joins the badge request to the tab presenter. None of the providers is
 * scoped, so each injection builds new objects.
 */
package app.di3

import androidx.fragment.app.Fragment
import app.api.SnowPeakApi2
import app.browse.NotificationBadgePresenter
import app.presenter.NotificationListPresenter
import app.repository.TokenSetRepository
import app.storage.NotificationRepository
import app.ui.HomeTabBadgeView
import app.ui.presenter.NotificationsPresenter
import app.ui.presenter.TabBadgePresenter
import dagger.Module
import dagger.Provides
import port.NotificationBadgePort
import usecase.EventTrackingUseCase
import usecase.ObtainNotificationBadgeUseCase

/**
 * The notification inbox (NotificationsFragment) and the unread badge that the home screen (HomeFragment) shows on
 * its tab. Used in place of NotificationModule and ShopNotificationModule, whose types stand nowhere.
 */
@Module
class NotificationInboxModule {
    /**
     * Every request builds a new repository over the injected API client.
     */
    @Provides
    fun provideNotificationRepository(apiClient: SnowPeakApi2): NotificationRepository = NotificationRepository(apiClient)

    @Provides
    fun provideNotificationsPresenter(presenter: NotificationListPresenter): NotificationsPresenter = presenter

    /**
     * The badge's request (app.browse's presenter) publishes to one port, which the tab's presenter observes; the
     * tab's presenter follows the home screen's lifecycle from its construction on.
     */
    @Provides
    fun provideTabBadgePresenter(
        fragment: Fragment,
        repository: NotificationRepository,
        tokenSetRepository: TokenSetRepository,
        eventTrackingUseCase: EventTrackingUseCase,
    ): TabBadgePresenter {
        // Both the request side and the observing side must hold this same port instance, so it is
        // created once here and handed to both.
        val port = NotificationBadgePort()
        // The use case wraps the request side, which is app.browse's NotificationBadgePresenter
        // and not the class returned below.
        val useCase = ObtainNotificationBadgeUseCase(NotificationBadgePresenter(repository, tokenSetRepository, port))
        // The name is fully qualified because the simple name NotificationBadgePresenter already
        // refers to the imported app.browse class. The badge view wraps the same fragment that the
        // presenter follows.
        return app.presenter.NotificationBadgePresenter(fragment, HomeTabBadgeView(fragment), useCase, port, eventTrackingUseCase)
    }
}
