/*
 * A single shared instance of tap_keyword_search_news_top that carries only its name.
 */
package analytics.event

object TapKeywordSearchNewsTopEvent : BaseEvent(
    eventName = "tap_keyword_search_news_top"
)
