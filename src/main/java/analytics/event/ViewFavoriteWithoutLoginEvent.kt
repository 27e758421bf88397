package analytics.event

import analytics.BaseEvent

/**
 * 未ログイン状態でお気に入り画面を開いたときのイベント
 */
object ViewFavoriteWithoutLoginEvent : BaseEvent(
    name = "view_favorite_without_login",
)
