/*
 * Supplies the viewBinding delegate with the function that binds an already inflated purchase time
 * step view.
 */
package jp.co.alvador.snowpeak.ui.fragment

import android.view.View
import databinding.FragmentRepairInfoDetailPurchaseTimeBinding

object RepairInfoBindingFactory: (View) -> FragmentRepairInfoDetailPurchaseTimeBinding {
    override fun invoke(view: View): FragmentRepairInfoDetailPurchaseTimeBinding {
        return FragmentRepairInfoDetailPurchaseTimeBinding.bind(view);
    }
}
