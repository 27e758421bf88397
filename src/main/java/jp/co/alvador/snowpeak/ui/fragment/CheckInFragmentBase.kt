package jp.co.alvador.snowpeak.ui.fragment

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

/**
 * Base of the check-in tab; the layout is inflated by the Fragment constructor.
 */
abstract class CheckInFragmentBase(@LayoutRes layoutResId: Int) : Fragment(layoutResId)
