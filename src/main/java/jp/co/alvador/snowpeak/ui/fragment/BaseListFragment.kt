package jp.co.alvador.snowpeak.ui.fragment

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

/**
 * Base of the history list screens; the layout is inflated by the Fragment constructor.
 */
abstract class BaseListFragment(@LayoutRes layoutResId: Int) : Fragment(layoutResId)
