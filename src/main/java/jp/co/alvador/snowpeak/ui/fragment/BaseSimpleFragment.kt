package jp.co.alvador.snowpeak.ui.fragment

import androidx.annotation.LayoutRes

/**
 * Base of the My Page tab host; the layout is inflated by the Fragment constructor.
 */
abstract class BaseSimpleFragment(@LayoutRes layoutResId: Int) : InjectingFragment(layoutResId)
