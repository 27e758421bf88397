package jp.co.alvador.snowpeak.ui.activity

import androidx.annotation.LayoutRes

/**
 * Base of the repair record media viewer; the layout is set by the activity constructor.
 */
abstract class BaseMediaActivity(@LayoutRes contentLayoutId: Int) : InjectingActivity(contentLayoutId)
