/*
 * Assembles the dependency graph for the notifications screen. The generic Fragment is cast to
 * NotificationsFragment, and the view callbacks come from a property of that fragment rather than
 * from the fragment itself. NotificationPresenter fills two roles: the presenter contract and the
 * adapter's item action listener. NotificationAdapter is exposed as a ListAdapter of
 * NotificationItem, and a NotificationPort built here is exposed as both PortOutput and PortInput
 * of NotificationPage. Analytics classes and NotificationPagePresenter are bound as the status,
 * routing, opening and interactor interfaces.
 */
package app.di3

import androidx.recyclerview.widget.ListAdapter
import androidx.fragment.app.Fragment
import analytics.NotificationStatusUpdater
import analytics.ViewPushListAnalytics
import analytics.ViewPushListOpenAnalytics
import app.browse.NotificationPagePresenter
import app.port.NotificationPort
import app.port.PortInput
import app.port.PortOutput
import app.presenter.NotificationPresenter
import app.ui.adapter.NotificationAdapter
import app.ui.holder.BaseViewHolder
import app.ui.presenter.NotificationPresenterContract
import app.ui.presenter.NotificationViewCallbacks
import app.usecase.NotificationInteractor
import app.usecase.NotificationListOpener
import app.usecase.NotificationRouter
import app.usecase.NotificationStatusUseCase
import dagger.Module
import dagger.Provides
import jp.co.alvador.snowpeak.model.ui.NotificationItem
import jp.co.alvador.snowpeak.model.ui.NotificationPage
import jp.co.alvador.snowpeak.ui.fragment.NotificationsFragment

@Module
class NotificationModule {

    @Provides
    fun bindNotificationPresenter(presenter: NotificationPresenter): NotificationPresenterContract {
        return presenter
    }

    /**
     * The callbacks are read from notificationViewCallbacks when this binding is resolved, so the
     * injected value is whatever the property holds at that moment.
     */
    @Provides
    fun provideNotificationState(fragment: NotificationsFragment): NotificationViewCallbacks {
        return fragment.notificationViewCallbacks
    }

    /**
     * The cast throws ClassCastException if the graph's Fragment is not a NotificationsFragment.
     */
    @Provides
    fun castToNotificationsFragment(fragment: Fragment): NotificationsFragment {
        return fragment as NotificationsFragment
    }

    @Provides
    fun provideNotificationInteractor(service: NotificationStatusUpdater): NotificationStatusUseCase {
        return service
    }

    /**
     * NotificationAdapter is exposed here as ListAdapter<NotificationItem, BaseViewHolder>.
     */
    @Provides
    fun provideNotificationAdapter(notificationAdapter: NotificationAdapter): ListAdapter<NotificationItem, BaseViewHolder> {
        return notificationAdapter
    }

    /**
     * Adapter item actions are routed to NotificationPresenter, the same class that is bound as
     * NotificationPresenterContract above.
     */
    @Provides
    fun provideNotificationListener(notificationAdapter: NotificationPresenter): NotificationAdapter.NotificationActionListener {
        return notificationAdapter
    }

    /**
     * The method carries no scope annotation, so every injection of NotificationPort, including
     * the two port views below, calls it again and gets a newly constructed port.
     */
    @Provides
    fun createNotificationPort(): NotificationPort {
        return NotificationPort()
    }

    /**
     * PortOutput and PortInput for NotificationPage are both filled by the NotificationPort type,
     * each resolved through the provider above.
     */
    @Provides
    fun providePortOutput(port: NotificationPort): PortOutput<NotificationPage> {
        return port
    }

    @Provides
    fun providePortInput(port: NotificationPort): PortInput<NotificationPage> {
        return port
    }

    @Provides
    fun bindNotificationInteractor(presenter: NotificationPagePresenter): NotificationInteractor {
        return presenter
    }

    /**
     * Navigation for the list is handled by the ViewPushListAnalytics object.
     */
    @Provides
    fun provideNotificationRouter(navigation: ViewPushListAnalytics): NotificationRouter {
        return navigation
    }

    @Provides
    fun provideNotificationView(impl: ViewPushListOpenAnalytics): NotificationListOpener {
        return impl
    }

}
