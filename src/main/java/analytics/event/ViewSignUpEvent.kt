package analytics.event

/** 会員登録画面 */
internal object ViewSignUpEvent : BaseEvent(
        eventName = "view_sign_up",
        params = mapOf()
)
