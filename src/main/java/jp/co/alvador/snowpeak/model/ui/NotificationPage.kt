/*
 * Pairs one page of notification items with the token for the next page.
 */
package jp.co.alvador.snowpeak.model.ui

data class NotificationPage(
    val items: List<NotificationItem>,
    override val next: String?,
) : HasNextPageToken {
    constructor() : this(emptyList(), null)
}
