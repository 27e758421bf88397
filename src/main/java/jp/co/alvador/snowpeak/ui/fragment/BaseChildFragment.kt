package jp.co.alvador.snowpeak.ui.fragment

import androidx.annotation.LayoutRes

/**
 * Base of the product-list pages hosted inside another fragment; the layout is inflated by the Fragment constructor.
 */
abstract class BaseChildFragment(@LayoutRes layoutResId: Int) : InjectingFragment(layoutResId)
