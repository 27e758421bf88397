/*
 * Builds view_terms_of_service, passing only its name to BaseEvent.
 */
package analytics.event

/** 利用規約 */
internal class ViewTermsOfServiceEvent : BaseEvent(
        eventName = "view_terms_of_service"
)
{
    companion object
}
