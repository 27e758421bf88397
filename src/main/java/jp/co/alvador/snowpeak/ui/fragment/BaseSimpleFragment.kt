package jp.co.alvador.snowpeak.ui.fragment

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

/**
 * Base of the My Page tab host; the layout is inflated by the Fragment constructor.
 */
abstract class BaseSimpleFragment(@LayoutRes layoutResId: Int) : Fragment(layoutResId)
