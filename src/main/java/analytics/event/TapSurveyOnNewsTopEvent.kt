package analytics.event

import analytics.BaseEvent

/**
 * お知らせトップのアンケートをタップしたときのイベント
 */
class TapSurveyOnNewsTopEvent : BaseEvent(
    name = "tap_survey_on_news_top"
)
