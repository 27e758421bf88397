/*
 * Builds view_privacy_policy, passing only its name to BaseEvent.
 */
package analytics.event

/** プライバシーポリシー */
internal class ViewPrivacyPolicyEvent : BaseEvent(
        eventName = "view_privacy_policy"
) {
    companion object
}
