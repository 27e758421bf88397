/*
 * Maps an inflated view to its apparel category screen binding, so it can be passed wherever a
 * binding function is expected.
 */
package jp.co.alvador.snowpeak.ui.fragment

import android.view.View
import jp.co.alvador.snowpeak.databinding.FragmentProductCategoryApparelBinding

object ProductCategoryApparelBinding : (View) -> FragmentProductCategoryApparelBinding {

    override fun invoke(view: View): FragmentProductCategoryApparelBinding {
        return FragmentProductCategoryApparelBinding.bind(view)
    }
}
