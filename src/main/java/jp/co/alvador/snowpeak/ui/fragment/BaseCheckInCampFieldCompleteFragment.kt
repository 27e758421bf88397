package jp.co.alvador.snowpeak.ui.fragment

import androidx.annotation.LayoutRes

/**
 * Base of the camp-field check-in completion screen; the layout is inflated by the Fragment constructor.
 */
abstract class BaseCheckInCampFieldCompleteFragment(@LayoutRes layoutResId: Int) : InjectingFragment(layoutResId)
