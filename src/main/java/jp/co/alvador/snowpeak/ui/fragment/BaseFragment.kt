/*
 * Without a layout id, the subclass builds its view in onCreateView; with one, Fragment's default
 * onCreateView inflates it.
 */
package jp.co.alvador.snowpeak.ui.fragment

import androidx.annotation.LayoutRes

/**
 * Base of the plain screens: the layout, when given, is inflated by the Fragment constructor.
 */
abstract class BaseFragment : InjectingFragment {
    constructor() : super()

    constructor(@LayoutRes layoutResId: Int) : super(layoutResId)
}
