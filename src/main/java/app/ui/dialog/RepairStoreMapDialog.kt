/*
 * Shows a repair store's name, address, phone number and image in a dialog. When its button is
 * pressed, it packs those values plus an id into an intent for RepairStoreMapActivity and hands it
 * back as a RESULT_OK activity result. The values travel from the list passed to show into the
 * fragment arguments, which survive recreation. They are read again from there in onViewCreated
 * and on click.
 */
package app.ui.dialog

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.extension.onClick
import app.viewbinding.viewBinding
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.databinding.DialogRepairStoreMapBinding
import jp.co.alvador.snowpeak.model.glide.GlideApp
import jp.co.alvador.snowpeak.ui.activity.RepairStoreMapActivity
import jp.co.alvador.snowpeak.ui.fragment.setActivityResult

class RepairStoreMapDialog : BaseDialogFragment() {
    private val bindingProperty = viewBinding(this, { DialogRepairStoreMapBinding.bind(it) })
    private val binding: DialogRepairStoreMapBinding by bindingProperty

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_repair_store_map, container, false)
    }

    override fun onResume() {
        super.onResume()

        // Applies the same 90% width rule: 1000 pixels of screen width gives 900. The height is
        // left as the window already has it.
        val width = (resources.displayMetrics.widthPixels * 0.9f).toInt()
        val height = dialog?.window?.attributes?.height

        if (height != null) {
            dialog?.window?.setLayout(width, height)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.textOne.text = arguments?.getString(ARG_TEXT_CENTER_NAME)
        binding.textTwo.text = arguments?.getString(ARG_TEXT_CENTER_ADDRESS)
        // The phone line is shown with a fixed "TEL : " prefix before the stored number.
        binding.textThree.text = "${"TEL : "}${arguments?.getString(ARG_TEXT_PHONE_NUMBER)}"

        // Glide loads the stored URL into the image view unless that string is empty, and shows
        // the placeholder drawable while loading.
        if (arguments?.getString(ARG_IMAGE_URL) != "") {
            GlideApp.with(binding.image.context)
                .load(arguments?.getString(ARG_IMAGE_URL))
                .placeholder(R.drawable.icon_replacement)
                .into(binding.image)
        }

        binding.button.onClick {openRepairStoreMap(it)}
    }

    private fun openRepairStoreMap(view: View) {
        val ctx = requireContext()
        val intent = RepairStoreMapActivity.newIntent(ctx)

        // All five argument values are copied under the same keys, including the id that this
        // dialog never displays.
        intent.putExtra(ARG_TEXT_CENTER_NAME, arguments?.getString(ARG_TEXT_CENTER_NAME))
        intent.putExtra(ARG_TEXT_CENTER_ADDRESS, arguments?.getString(ARG_TEXT_CENTER_ADDRESS))
        intent.putExtra(ARG_TEXT_PHONE_NUMBER, arguments?.getString(ARG_TEXT_PHONE_NUMBER))
        intent.putExtra(ARG_TEXT_ID, arguments?.getString(ARG_TEXT_ID))
        intent.putExtra(ARG_IMAGE_URL, arguments?.getString(ARG_IMAGE_URL))

        // No activity is started here; the intent is passed to setActivityResult with RESULT_OK.
        setActivityResult(Activity.RESULT_OK, intent)
    }

    companion object {
        private const val ARG_TEXT_CENTER_NAME = "arg_text_center_name"
        private const val ARG_TEXT_CENTER_ADDRESS = "arg_text_center_address"
        private const val ARG_TEXT_PHONE_NUMBER = "arg_text_phone_number"
        private const val ARG_TEXT_ID = "arg_text_id"
        private const val ARG_IMAGE_URL = "arg_image_url"

        private val simpleName = RepairStoreMapDialog::class.java.simpleName

        fun getDialogTag() = simpleName

        /**
         * texts must hold at least five entries, in the order name, address, phone, id, image URL.
         * A shorter list throws IndexOutOfBoundsException before the dialog is shown.
         */
        fun show(fragmentManager: FragmentManager, texts: List<String>) {
            val dialog = RepairStoreMapDialog()
            val bundle = Bundle()
            bundle.putString(ARG_TEXT_CENTER_NAME, texts[0])
            bundle.putString(ARG_TEXT_CENTER_ADDRESS, texts[1])
            bundle.putString(ARG_TEXT_PHONE_NUMBER, texts[2])
            bundle.putString(ARG_TEXT_ID, texts[3])
            bundle.putString(ARG_IMAGE_URL, texts[4])

            dialog.arguments = bundle

            dialog.show(fragmentManager, getDialogTag())
        }
    }
}
