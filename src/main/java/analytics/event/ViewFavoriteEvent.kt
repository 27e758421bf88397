package analytics.event

import analytics.BaseEvent

/**
 * お気に入り画面を開いたときのイベント
 */
object ViewFavoriteEvent : BaseEvent(
    name = "view_favorite",
)
