package app.di;

/**
 * The injector interfaces that the activities' injection bases cast the activity component to (written by the
 * lead's list of the files in the build); AppActivityComponent implements them all.
 */
public interface ActivityInjectors
    extends
    jp.co.alvador.snowpeak.ui.activity.AboutPointActivityInjector,
    jp.co.alvador.snowpeak.ui.activity.BlockAppUsageActivityInjector,
    jp.co.alvador.snowpeak.ui.activity.CheckInCampFieldActivityInjector,
    jp.co.alvador.snowpeak.ui.activity.CheckInHistoryActivityInjector,
    jp.co.alvador.snowpeak.ui.activity.CustomCookieWebViewActivityInjector,
    jp.co.alvador.snowpeak.ui.activity.LicenseActivityInjector,
    jp.co.alvador.snowpeak.ui.activity.LoginActivityInjector,
    jp.co.alvador.snowpeak.ui.activity.MainActivityInjector,
    jp.co.alvador.snowpeak.ui.activity.OrderHistoryDetailActivityInjector,
    jp.co.alvador.snowpeak.ui.activity.PointGiftActivityInjector,
    jp.co.alvador.snowpeak.ui.activity.PointGiftDetailActivityInjector,
    jp.co.alvador.snowpeak.ui.activity.PointGiftHistoryDetailActivityInjector,
    jp.co.alvador.snowpeak.ui.activity.ProductSearchInjector,
    jp.co.alvador.snowpeak.ui.activity.QuestionnaireInjector,
    jp.co.alvador.snowpeak.ui.activity.RepairInfoInjector,
    jp.co.alvador.snowpeak.ui.activity.RepairTermsActivityInjector,
    jp.co.alvador.snowpeak.ui.activity.RepairVideoActivityInjector,
    jp.co.alvador.snowpeak.ui.activity.RepairedListActivityInjector,
    jp.co.alvador.snowpeak.ui.activity.SettingsActivityInjector,
    jp.co.alvador.snowpeak.ui.activity.StaffDetailActivityInjector,
    jp.co.alvador.snowpeak.ui.activity.StaffRecommendationProductActivityInjector,
    jp.co.alvador.snowpeak.ui.activity.StartupActivityInjector,
    jp.co.alvador.snowpeak.ui.activity.StoreDetailActivityInjector,
    jp.co.alvador.snowpeak.ui.activity.StoreFilterActivityInjector,
    jp.co.alvador.snowpeak.ui.activity.StoreMapActivityInjector,
    jp.co.alvador.snowpeak.ui.activity.StyleActivityInjector,
    jp.co.alvador.snowpeak.ui.activity.StyleImageActivityInjector,
    jp.co.alvador.snowpeak.ui.activity.SurveyActivityInjector {}
