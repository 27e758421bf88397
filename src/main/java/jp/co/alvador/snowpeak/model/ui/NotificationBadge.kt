/*
 * Tells the UI whether the notification badge should be shown.
 */
package jp.co.alvador.snowpeak.model.ui

data class NotificationBadge(
    val shouldShow: Boolean,
)
