/*
 * Supplies the viewBinding delegate with the function that binds an already inflated point gift
 * history view.
 */
package jp.co.alvador.snowpeak.ui.fragment

import android.view.View
import databinding.FragmentPointGiftHistoryBinding

object PointGiftHistoryBindingFactory: (View) -> FragmentPointGiftHistoryBinding {
    override fun invoke(view: View): FragmentPointGiftHistoryBinding {
        return FragmentPointGiftHistoryBinding.bind(view);
    }
}
