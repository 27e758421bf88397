package jp.co.alvador.snowpeak.ui.fragment

import androidx.annotation.LayoutRes

/**
 * Base of the check-in login prompt; the layout is inflated by the Fragment constructor.
 */
abstract class LayoutBaseFragment(@LayoutRes layoutResId: Int) : InjectingFragment(layoutResId)
