package jp.co.alvador.snowpeak.ui.fragment

import androidx.annotation.LayoutRes

/**
 * Base of the product image page; the layout is inflated by the Fragment constructor.
 */
abstract class BaseProductImageFragment(@LayoutRes layoutResId: Int) : InjectingFragment(layoutResId)
