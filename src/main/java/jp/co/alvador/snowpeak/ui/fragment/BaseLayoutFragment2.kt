package jp.co.alvador.snowpeak.ui.fragment

import androidx.annotation.LayoutRes

/**
 * Base of the My Page screen; the layout is inflated by the Fragment constructor.
 */
abstract class BaseLayoutFragment2(@LayoutRes layoutResId: Int) : InjectingFragment(layoutResId)
