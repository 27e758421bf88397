package jp.co.alvador.snowpeak.ui.fragment

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

/**
 * Base of the login and product-category screens; the layout, when given, is inflated by the Fragment constructor.
 */
abstract class BaseFragment5 : Fragment {
    constructor() : super()

    constructor(@LayoutRes layoutResId: Int) : super(layoutResId)
}
