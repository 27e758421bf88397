/*
 * Shows a fixed message dialog whose single OK button opens the login screen and then dismisses
 * itself. The title, message and button text all come from string resources.
 */
package app.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.extension.onClick
import app.viewbinding.viewBinding
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.databinding.DialogMessageBinding
import jp.co.alvador.snowpeak.ui.activity.LoginActivity

class MessageDialog : BaseMessageDialog() {
    private val bindingProperty = viewBinding(this) { DialogMessageBinding.bind(it) }
    private val binding: DialogMessageBinding by bindingProperty

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_message, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.dialogTitle.setText(R.string.material_titile)
        binding.dialogMessage.setText(R.string.material_message)

        binding.dialogActionButton.setText(R.string.dialog_button_ok)
        binding.dialogActionButton.onClick { openLoginScreen(it) }

        binding.dialogActionButton.visibility = View.VISIBLE
    }

    override fun onResume() {
        super.onResume()

        // Widens the window to 90% of the screen width, for example 720 pixels on an 800-pixel
        // display, and keeps the current height. Nothing changes if the window is absent.
        val width = (resources.displayMetrics.widthPixels * 0.9f).toInt()
        val height = dialog?.window?.attributes?.height

        if (height != null) {
            dialog?.window?.setLayout(width, height)
        }
    }

    private fun openLoginScreen(view: View) {
        // The intent is built from the clicked view's context, and the dialog is dismissed only
        // after startActivity returns.
        val intent = LoginActivity.createIntent(view.context)
        view.context.startActivity(intent)
        dismiss()
    }

    companion object {
        /**
         * The simple class name doubles as the fragment tag used by show.
         */
        private val simpleName = MessageDialog::class.java.simpleName

        fun getDialogTag() = simpleName

        fun show(fragmentManager: FragmentManager) {
            val dialog = MessageDialog()
            dialog.show(fragmentManager, getDialogTag())
        }
    }
}
