@file:JvmName("NotificationsKt")

package jp.co.alvador.snowpeak.model.api

import jp.co.alvador.snowpeak.model.NotificationId
import jp.co.alvador.snowpeak.model.ui.NotificationBadge
import jp.co.alvador.snowpeak.model.ui.NotificationItem

/**
 * Only the first item is compared with the last read id.
 */
fun Notifications.toNotificationBadge(): NotificationBadge {
    // With no lastReadId, any item at all counts as unread.
    val lastReadId = lastReadId?.let(::NotificationId) ?: NotificationId.INVALID
    return NotificationBadge(
        shouldShow = if (lastReadId.isInvalid) {
            items.isNotEmpty()
        } else {
            // No items means nothing unread
            items.firstOrNull()?.let { NotificationId(it.id) != lastReadId } ?: false
        },
    )
}

fun Notifications.toNotificationItems(): List<NotificationItem> =
    items.map(Notification::toNotificationItem).let {
        // The Footer is added only on the last page, even when that page has no items.
        if (next == null) {
            it + NotificationItem.Footer
        } else {
            it
        }
    }
