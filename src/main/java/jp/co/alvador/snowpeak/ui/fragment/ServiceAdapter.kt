/*
 * Returns a NotificationRepository as a NotificationDataSource, handing back the same instance
 * unchanged.
 */
package jp.co.alvador.snowpeak.ui.fragment

import app.storage.NotificationRepository
import app.repository.NotificationDataSource as NotificationService

class ServiceAdapter {
    fun asService(impl: NotificationRepository): NotificationService = impl
}
