/*
 * Turns an already inflated view into its generated
 * DialogCheckInCampFieldCameraPermissionDeniedBinding, as a function object that the viewBinding
 * delegate can take.
 */
package app.ui.dialog

import android.view.View
import jp.co.alvador.snowpeak.databinding.DialogCheckInCampFieldCameraPermissionDeniedBinding

internal object CameraPermissionBindingFactory : (View) -> DialogCheckInCampFieldCameraPermissionDeniedBinding {
    override fun invoke(view: View): DialogCheckInCampFieldCameraPermissionDeniedBinding {
        return DialogCheckInCampFieldCameraPermissionDeniedBinding.bind(view)
    }
}
