/*
 * Binds the inflated liquid fuel repair dialog view to DialogRepairNotHandleLiquidFuelBinding for
 * LiquidFuelRepairDialogFragment's viewBinding delegate.
 */
package app.ui.dialog

import android.view.View
import jp.co.alvador.snowpeak.databinding.DialogRepairNotHandleLiquidFuelBinding

internal object RepairBindingFactory : (View) -> DialogRepairNotHandleLiquidFuelBinding {
    override fun invoke(view: View): DialogRepairNotHandleLiquidFuelBinding {
        return DialogRepairNotHandleLiquidFuelBinding.bind(view)
    }
}
