package jp.co.alvador.snowpeak.ui.fragment

import androidx.annotation.LayoutRes

/**
 * Base of the check-in tab; the layout is inflated by the Fragment constructor.
 */
abstract class CheckInFragmentBase(@LayoutRes layoutResId: Int) : InjectingFragment(layoutResId)
