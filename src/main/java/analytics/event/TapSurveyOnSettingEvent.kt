/*
 * Analytics event with one fixed name and no parameters.
 */
package analytics.event

/**
 * 設定画面のタブのアンケートボタンをタップしたときのイベント
 */
class TapSurveyOnSettingEvent : BaseEvent(
    eventName = "tap_survey_on_setting",
) {
    companion object
}
