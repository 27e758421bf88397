/*
 * Turns an inflated notifications layout view into its FragmentNotificationsBinding by delegating
 * to the generated bind method.
 */
package jp.co.alvador.snowpeak.ui.fragment

import android.view.View
import jp.co.alvador.snowpeak.databinding.FragmentNotificationsBinding

object NotificationsBindingInflater : (View) -> FragmentNotificationsBinding {
    override fun invoke(view: View): FragmentNotificationsBinding {
        return FragmentNotificationsBinding.bind(view)
    }
}
