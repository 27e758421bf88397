/*
 * Builds the exec_logout event, passing only its name to BaseEvent.
 */
package analytics.event

/** ログアウト */
internal class ExecLogoutEvent : BaseEvent(
    eventName = "exec_logout"
) {
    companion object
}
