/*
 * With a layout id, Fragment's default onCreateView inflates it; without one, the subclass must
 * build the view itself.
 */
package jp.co.alvador.snowpeak.ui.fragment

import androidx.annotation.LayoutRes

/**
 * Base of the login and product-category screens; the layout, when given, is inflated by the Fragment constructor.
 */
abstract class BaseFragment5 : InjectingFragment {
    constructor() : super()

    constructor(@LayoutRes layoutResId: Int) : super(layoutResId)
}
