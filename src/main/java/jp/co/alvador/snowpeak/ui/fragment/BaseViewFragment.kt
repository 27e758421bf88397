package jp.co.alvador.snowpeak.ui.fragment

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

/**
 * Base of the camp-field camera screen; the layout is inflated by the Fragment constructor.
 */
abstract class BaseViewFragment(@LayoutRes layoutResId: Int) : Fragment(layoutResId)
