package jp.co.alvador.snowpeak.ui.fragment

import android.view.View
import databinding.FragmentRepairSelectOrderHistoryBinding

/**
 * Throws NoSuchMethodException unless the binding has a public method "bind"(View). invoke(null) also
 * requires that method to be static.
 */
object RepairSelectBindingInflater: (View) -> FragmentRepairSelectOrderHistoryBinding {
    // The binding's static bind method is looked up by name
    override fun invoke(view: View) =
        FragmentRepairSelectOrderHistoryBinding::class.java.getMethod("bind", View::class.java)
            .invoke(null, view) as FragmentRepairSelectOrderHistoryBinding
}
