/*
 * A single shared instance of tap_electronic_catalog_link_button that carries only its name.
 */
package analytics.event

object TapElectronicCatalogLinkButtonEvent : BaseEvent(
    eventName = "tap_electronic_catalog_link_button"
)
