/*
 * Builds view_website, passing only its name to BaseEvent.
 */
package analytics.event

/**商品詳細ウェブサイトタブView */
internal class ViewWebsiteEvent : BaseEvent(
    eventName = "view_website"
)
{
    companion object
}
