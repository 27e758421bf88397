/*
 * Shows a service center's title, name, postal code, address and phone number, and lets the user
 * open the phone dialer with that number. show stores the five strings in the fragment arguments,
 * and onViewCreated formats and displays them. When clicked, the action button reads the phone
 * number from the arguments again.
 */
package app.ui.dialog

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.extension.onClick
import app.viewbinding.viewBinding
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.databinding.DialogServiceCenterBinding

class ServiceCenterDialog : BaseInfoDialog() {
    private val bindingProperty = viewBinding(this) { DialogServiceCenterBinding.bind(it) }
    private val binding: DialogServiceCenterBinding by bindingProperty

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_service_center, container, false)
    }

    override fun onResume() {
        super.onResume()

        // Sizes the window to 90% of the screen width with its current height, but only when the
        // window exists.
        val width = (resources.displayMetrics.widthPixels * 0.9f).toInt()
        val height = dialog?.window?.attributes?.height

        if (height != null) {
            dialog?.window?.setLayout(width, height)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Prefixes the postal code with the postal mark, so "100-0001" shows as "〒100-0001".
        val maintenancePostalcode = "〒" +  arguments?.getString(ARG_MAINTENANCE_POSTALCODE)

        binding.quinaryText.text = arguments?.getString(ARG_MAINTENANCE_TITLE)
        binding.secondaryText.text = arguments?.getString(ARG_MAINTENANCE_NAME)
        binding.tertiaryText.text = maintenancePostalcode
        binding.primaryText.text = arguments?.getString(ARG_MAINTENANCE_ADDRESS)
        // The number is shown after a "TEL:" label; the same stored value is used for dialing
        // below.
        binding.quaternaryText.text = "TEL:${arguments?.getString(ARG_MAINTENANCE_TEL)}"

        binding.actionButton.onClick { callMaintenanceTel(it) }
    }

    private fun callMaintenanceTel(view: View) {
        val uri = Uri.parse("${"tel:"}${arguments?.getString(ARG_MAINTENANCE_TEL)}")
        // ACTION_DIAL only opens the dialer with the tel: URI filled in. The user still places the
        // call, and no call permission is needed.
        startActivity(Intent(Intent.ACTION_DIAL, uri))
    }

    companion object {
        private const val ARG_MAINTENANCE_TITLE = "arg_maintenance_title"
        private const val ARG_MAINTENANCE_NAME = "arg_maintenance_name"
        private const val ARG_MAINTENANCE_POSTALCODE = "arg_maintenance_postalcode"
        private const val ARG_MAINTENANCE_ADDRESS = "arg_maintenance_address"
        private const val ARG_MAINTENANCE_TEL = "arg_maintenance_tel"

        private val simpleName = ServiceCenterDialog::class.java.simpleName

        fun getDialogTag() = simpleName

        /**
         * texts must have at least five entries, in the order title, name, postal code, address,
         * phone. A shorter list throws IndexOutOfBoundsException.
         */
        fun show(fragmentManager: FragmentManager, texts: List<String>) {
            val dialog = ServiceCenterDialog()
            val bundle = Bundle()
            bundle.putString(ARG_MAINTENANCE_TITLE, texts[0])
            bundle.putString(ARG_MAINTENANCE_NAME, texts[1])
            bundle.putString(ARG_MAINTENANCE_POSTALCODE, texts[2])
            bundle.putString(ARG_MAINTENANCE_ADDRESS, texts[3])
            bundle.putString(ARG_MAINTENANCE_TEL, texts[4])

            dialog.arguments = bundle

            dialog.show(fragmentManager, getDialogTag())
        }
    }
}
