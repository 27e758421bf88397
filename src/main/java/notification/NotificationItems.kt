/*
 * Reports whether a notification list is empty or ends with a Footer item, by delegating to a
 * private helper.
 */
package notification

import jp.co.alvador.snowpeak.model.ui.NotificationItem

fun List<NotificationItem>.isEmptyOrEndsWithFooter(): Boolean {
    return checkEmptyOrFooter()
}

private fun List<NotificationItem>.checkEmptyOrFooter(): Boolean {
    if (isEmpty()) return true
    return last() is NotificationItem.Footer
}
