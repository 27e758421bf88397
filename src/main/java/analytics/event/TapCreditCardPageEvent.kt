/*
 * A singleton event named tap_credit_card_page, sent with no params.
 */
package analytics.event

object TapCreditCardPageEvent : BaseEvent(
        eventName = "tap_credit_card_page"
)
