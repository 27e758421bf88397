/*
 * Offers both InjectingFragment constructors, so a step can either pass up a layout id or supply
 * its own view.
 */
package jp.co.alvador.snowpeak.ui.fragment

import androidx.annotation.LayoutRes

/**
 * Base of the repair-request steps hosted by RepairInfoActivity; the layout, when given, is inflated by the Fragment constructor.
 */
abstract class BaseRepairInfoFragment : InjectingFragment {
    constructor() : super()

    constructor(@LayoutRes layoutResId: Int) : super(layoutResId)
}
