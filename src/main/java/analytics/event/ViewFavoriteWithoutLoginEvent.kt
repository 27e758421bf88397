package analytics.event

/**
 * 未ログイン状態でお気に入り画面を開いたときのイベント
 */
object ViewFavoriteWithoutLoginEvent : BaseEvent(
    eventName = "view_favorite_without_login",
)
