/*
 * Maps an inflated view to its repair list binding for the viewBinding delegate.
 */
package jp.co.alvador.snowpeak.ui.fragment

import android.view.View
import jp.co.alvador.snowpeak.databinding.FragmentRepairedListBinding

object RepairHistoryBinding : (View) -> FragmentRepairedListBinding {

    override fun invoke(view: View): FragmentRepairedListBinding {
        return FragmentRepairedListBinding.bind(view)
    }
}
