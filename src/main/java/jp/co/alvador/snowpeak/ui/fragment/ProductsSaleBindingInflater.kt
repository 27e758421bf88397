/*
 * Turns an inflated sale-products layout view into its FragmentProductsSaleBinding through the
 * generated bind method.
 */
package jp.co.alvador.snowpeak.ui.fragment

import android.view.View
import jp.co.alvador.snowpeak.databinding.FragmentProductsSaleBinding

object ProductsSaleBindingInflater : (View) -> FragmentProductsSaleBinding {
    override fun invoke(view: View): FragmentProductsSaleBinding {
        return FragmentProductsSaleBinding.bind(view)
    }
}
