/*
 * Shows a fixed error title and message with one confirm button that closes the dialog. Callers go
 * through show, which adds a new instance tagged with the class's simple name, the same tag
 * getDialogTag returns. The layout is inflated in onCreateView, and its views are reached through
 * the viewBinding delegate from onViewCreated on. onResume sets the window width each time the
 * dialog resumes, so the width follows the current screen.
 */
package app.ui.dialog

import androidx.fragment.app.FragmentManager
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.databinding.DialogMessageBinding
import app.binding.viewBinding
import app.view.onClick
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

//メッセージを表示するダイアログ
class ErrorMessageDialog : SimpleDialogFragment() {

    private val binding by viewBinding(DialogMessageBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? { return inflater.inflate(R.layout.dialog_message, container, false) }

    override fun onResume() {
        super.onResume()//横幅取得
        // The width is 90% of the screen (720px gives 648px), and the height stays as it is.
        val width = (resources.displayMetrics.widthPixels * 0.9f).toInt()
        // Passing the window's own height back in means only the width changes.
        dialog?.window?.run { setLayout(width, attributes.height) }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            // The title, message and button text are fixed, so callers pass nothing in.
            dialogTitle.setText(R.string.message_error_title)
            dialogMessage.setText(R.string.message_error_content)
            dialogActionButton.setText(R.string.confirm_action)

            //確認ボタン押下
            dialogActionButton.onClick { dismissOnClick(it) }
        }
    }

    //指定されたビューをクリックするとダイアログを終了
    private fun dismissOnClick(v: View) {
        // This closes the dialog and reports nothing back to the caller.
        dismiss()
    }

    companion object {

        /**
         * The class's simple name, "ErrorMessageDialog", serves as the fragment tag.
         */
        private val TAG = ErrorMessageDialog::class.java.simpleName

        fun getDialogTag(): String {
            return TAG
        }

        /**
         * Every call creates and shows a new dialog. Two calls in a row add two dialogs under the
         * same tag.
         */
        fun show(fragmentManager: FragmentManager) {
            ErrorMessageDialog().show(fragmentManager, getDialogTag())
        }
    }
}
