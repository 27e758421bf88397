/*
 * Turns the inflated maintenance dialog view into its DialogBlockMessageBinding, for the
 * viewBinding delegate.
 */
package app.ui.dialog

import android.view.View
import jp.co.alvador.snowpeak.databinding.DialogBlockMessageBinding

internal object MaintenanceBindingFactory : (View) -> DialogBlockMessageBinding {
    override fun invoke(view: View): DialogBlockMessageBinding {
        return DialogBlockMessageBinding.bind(view)
    }
}
