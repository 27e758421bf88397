/*
 * Models the kinds of entry a notification list can hold: Message and Content share an id,
 * optional title and image, message text and publish time, while Footer carries no data.
 */
package jp.co.alvador.snowpeak.model.ui

import jp.co.alvador.snowpeak.model.NotificationId
import org.threeten.bp.ZonedDateTime

sealed class NotificationItem {
    data class Message(
        val id: NotificationId,
        val title: String?,
        val imageUrl: String?,
        val message: String,
        val publishedAt: ZonedDateTime,
    ) : NotificationItem()

    /**
     * Content has every field of Message plus a required contentUrl.
     */
    data class Content(
        val id: NotificationId,
        val title: String?,
        val imageUrl: String?,
        val message: String,
        val publishedAt: ZonedDateTime,
        val contentUrl: String,
    ) : NotificationItem()

    object Footer : NotificationItem()
}
