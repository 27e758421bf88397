@file:JvmName("NotificationKt")

package jp.co.alvador.snowpeak.model.api

import jp.co.alvador.snowpeak.model.NotificationId
import jp.co.alvador.snowpeak.model.ui.NotificationItem

/**
 * A blank url counts as absent, so a whitespace-only link still gives a Message.
 */
fun Notification.toNotificationItem(): NotificationItem =
    if (url.isNullOrBlank()) {
        NotificationItem.Message(
            id = NotificationId(id),
            title = title,
            imageUrl = imageUrl,
            message = message,
            publishedAt = publishedAt,
        )
    } else {
        // url is non-null here because isNullOrBlank returned false.
        NotificationItem.Content(
            id = NotificationId(id),
            title = title,
            imageUrl = imageUrl,
            message = message,
            publishedAt = publishedAt,
            contentUrl = url,
        )
    }
