package analytics.event

/**
 * お気に入り画面を開いたときのイベント
 */
object ViewFavoriteEvent : BaseEvent(
    eventName = "view_favorite",
)
