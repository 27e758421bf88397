/*
 * Turns an inflated view into its FragmentRepairInfoDetailLastCheckBinding by calling the
 * binding's bind(View) through reflection. Because it is a (View) -> binding function, it can be
 * passed wherever such a binder is expected.
 */
package jp.co.alvador.snowpeak.ui.fragment

import android.view.View
import jp.co.alvador.snowpeak.databinding.FragmentRepairInfoDetailLastCheckBinding

// Binds the layout through the generated binding's static bind method, looked up by name
internal object LastCheckBindingInflater : ((View) -> FragmentRepairInfoDetailLastCheckBinding) {
    /**
     * A null receiver means the looked-up method must be static. If the method is missing,
     * NoSuchMethodException is thrown on the first bind.
     */
    override fun invoke(view: View): FragmentRepairInfoDetailLastCheckBinding {
        // The method is looked up again on every call; it is not cached.
        return FragmentRepairInfoDetailLastCheckBinding::class.java
            .getMethod("bind", View::class.java)
            .invoke(null, view) as FragmentRepairInfoDetailLastCheckBinding
    }
}
