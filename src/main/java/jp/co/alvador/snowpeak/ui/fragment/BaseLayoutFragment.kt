package jp.co.alvador.snowpeak.ui.fragment

import androidx.annotation.LayoutRes

/**
 * Base of the screens that hand their layout to the Fragment constructor.
 */
abstract class BaseLayoutFragment(@LayoutRes layoutResId: Int) : InjectingFragment(layoutResId)
