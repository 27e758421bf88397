/*
 * Derives a NotificationFirstPage from a page by looking only at its first item.
 */
@file:JvmName("NotificationPageKt")

package jp.co.alvador.snowpeak.model.ui

import jp.co.alvador.snowpeak.model.NotificationFirstPage

/**
 * An empty list or a leading Footer gives Empty, and a leading Message or Content gives
 * Notification carrying that item's id.
 */
fun NotificationPage.toNotificationFirstPage(): NotificationFirstPage =
    items.getOrNull(0)?.let { item ->
        when (item) {
            is NotificationItem.Content -> NotificationFirstPage.Notification(item.id)
            is NotificationItem.Message -> NotificationFirstPage.Notification(item.id)
            is NotificationItem.Footer -> NotificationFirstPage.Empty
        }
    } ?: NotificationFirstPage.Empty
