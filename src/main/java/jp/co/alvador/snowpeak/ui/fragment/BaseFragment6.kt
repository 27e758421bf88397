package jp.co.alvador.snowpeak.ui.fragment

import androidx.annotation.LayoutRes

/**
 * Base of the My Page login prompt; the layout is inflated by the Fragment constructor.
 */
abstract class BaseFragment6(@LayoutRes layoutResId: Int) : InjectingFragment(layoutResId)
