package jp.co.alvador.snowpeak.model

// 通知の先頭ページで取得したデータ。先頭の notification の id を持つ。
sealed class NotificationFirstPage {
    /**
     * The first page held no notification, so there is no id.
     */
    object Empty : NotificationFirstPage()
    data class Notification(val id: NotificationId) : NotificationFirstPage()
}
