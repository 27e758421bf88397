package jp.co.alvador.snowpeak.ui.fragment

import androidx.annotation.LayoutRes

/**
 * Base of the screens bound through a view binding of the layout given to the Fragment constructor.
 */
abstract class BaseBindingFragment(@LayoutRes layoutResId: Int) : InjectingFragment(layoutResId)
