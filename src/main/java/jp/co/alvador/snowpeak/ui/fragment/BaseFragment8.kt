package jp.co.alvador.snowpeak.ui.fragment

import androidx.annotation.LayoutRes

/**
 * Base of the product list screen; the layout is inflated by the Fragment constructor.
 */
abstract class BaseFragment8(@LayoutRes layoutResId: Int) : InjectingFragment(layoutResId)
