package jp.co.alvador.snowpeak.ui.fragment

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

/**
 * Base of the camp-field check-in completion screen; the layout is inflated by the Fragment constructor.
 */
abstract class BaseCheckInCampFieldCompleteFragment(@LayoutRes layoutResId: Int) : Fragment(layoutResId)
