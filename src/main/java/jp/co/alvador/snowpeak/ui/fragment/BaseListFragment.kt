package jp.co.alvador.snowpeak.ui.fragment

import androidx.annotation.LayoutRes

/**
 * Base of the history list screens; the layout is inflated by the Fragment constructor.
 */
abstract class BaseListFragment(@LayoutRes layoutResId: Int) : InjectingFragment(layoutResId)
