package analytics.event

/** ログイン促進画面 */
internal object ViewPlzLoginEvent : BaseEvent(
        eventName = "view_plz_login",
        params = mapOf()
)
