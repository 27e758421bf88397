package jp.co.alvador.snowpeak.ui.fragment

import androidx.annotation.LayoutRes

/**
 * Base of the point gifts screen; the layout is inflated by the Fragment constructor.
 */
abstract class BaseScreenFragment(@LayoutRes layoutResId: Int) : InjectingFragment(layoutResId)
