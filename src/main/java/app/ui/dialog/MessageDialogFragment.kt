/*
 * Shows a fixed, non-cancelable alert with a title, a message and an OK button, and restyles the
 * button and message once the dialog is shown. On dismissal, it tells the first OnDismissListener
 * among target fragment, parent fragment and activity, passing the target request code.
 * super.onDismiss sits in finally, so the fragment is still dismissed if the listener throws.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import jp.co.alvador.snowpeak.R
import ui.dimen.roundToInt
import ui.dimen.toDp
import ui.dimen.toPixels

class MessageDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        setCancelable(false)
        val dialog = AlertDialog.Builder(requireContext(), R.style.LiquidFuelDialog)
            .setTitle(R.string.W_SS_WRN001_001_004)
            .setMessage(R.string.W_SS_WRN001_001_003)
            .setPositiveButton(android.R.string.ok, null)
            .create()
        // Adjusts the positive button layout.
        dialog.setOnShowListener { adjustDialogLayout(dialog, it) }
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        try {
            (targetFragment as? OnDismissListener
                ?: parentFragment as? OnDismissListener
                ?: activity as? OnDismissListener)
                ?.onDialogDismissed(this, targetRequestCode)
        } finally {
            // Runs even when the listener throws, so the base dismissal always completes.
            super.onDismiss(dialog)
        }
    }

    companion object {
        private val TAG = MessageDialogFragment::class.java.simpleName

        fun getTag(): String {
            return TAG
        }

        fun newInstance(): DialogFragment = MessageDialogFragment()

        /**
         * Called from the show listener because AlertDialog's buttons and message view exist only
         * once it is shown.
         */
        private fun adjustDialogLayout(dialog: AlertDialog, di: DialogInterface) {
            // positive button full width operation
            with(dialog.getButton(DialogInterface.BUTTON_POSITIVE)) {
                layoutParams = layoutParams.apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                }
            }
            // Changes the message style
            dialog.findViewById<TextView>(android.R.id.message)?.run {
                // TextView's textSize setter takes scaled pixels, so this is 14sp.
                textSize = 14.0F
                // A maximum width of 268 is converted through toDp and toPixels for this context,
                // then rounded to whole pixels.
                maxWidth = 268.toDp().toPixels(context).roundToInt()
            }
        }
    }
}
