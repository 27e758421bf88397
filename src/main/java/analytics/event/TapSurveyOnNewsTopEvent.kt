package analytics.event

/**
 * お知らせトップのアンケートをタップしたときのイベント
 */
class TapSurveyOnNewsTopEvent : BaseEvent(
    eventName = "tap_survey_on_news_top"
)
