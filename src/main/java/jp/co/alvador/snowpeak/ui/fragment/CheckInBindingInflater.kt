package jp.co.alvador.snowpeak.ui.fragment

import android.view.View
import databinding.FragmentCheckInPleaseLoginBinding

/**
 * Needs the same public static "bind"(View) method on FragmentCheckInPleaseLoginBinding.
 */
object CheckInBindingInflater: (View) -> FragmentCheckInPleaseLoginBinding {
    // The binding's static bind method is looked up by name
    override fun invoke(view: View) =
        FragmentCheckInPleaseLoginBinding::class.java.getMethod("bind", View::class.java)
            .invoke(null, view) as FragmentCheckInPleaseLoginBinding
}
