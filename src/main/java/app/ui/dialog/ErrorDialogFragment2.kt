/*
 * Builds a non-cancelable alert whose title and message come from an ErrorDialogContent parcel
 * that newInstance stores in the arguments. The content is read lazily, on first use in
 * onCreateDialog. A show listener restyles the dialog once its views exist: it stretches the
 * positive button to full width and sets the message size and maximum width. On dismissal, it
 * notifies one OnDismissListener, chosen from the target fragment, parent fragment or activity,
 * and passes targetRequestCode.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.util.requireValue
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.model.ui.ErrorDialogContent
import ui.dimen.roundToInt
import ui.dimen.toDp
import ui.dimen.toPixels

class ErrorDialogFragment2 : DialogFragment() {
    /**
     * requireArguments throws if the fragment was created without arguments, so instances should
     * come from newInstance.
     */
    private val content by lazy {
        requireArguments().getParcelable<ErrorDialogContent>(ARG_CONTENT).requireValue()
    }

    companion object {
        val TAG = ErrorDialogFragment2::class.java.simpleName

        private const val ARG_CONTENT = "arg_content"

        fun newInstance(content: ErrorDialogContent): DialogFragment =
            ErrorDialogFragment2().apply {
                arguments =
                    Bundle().apply {
                        putParcelable(ARG_CONTENT, content)
                    }
            }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back presses and outside taps do not close the dialog. The OK button, which has a null
        // listener, dismisses it through the default AlertDialog behaviour.
        isCancelable = false
        val alertDialog =
            AlertDialog.Builder(requireContext(), R.style.ErrorDialogTheme)
                .setTitle(content.titleTextResId)
                .setMessage(content.descriptionTextResId)
                .setPositiveButton(android.R.string.ok, null)
                .create()
        // The button and message views exist only after the dialog is shown, so they are adjusted
        // here and not right after create().
        alertDialog.setOnShowListener {
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).apply {
                layoutParams =
                    layoutParams.apply {
                        width = ViewGroup.LayoutParams.MATCH_PARENT
                    }
            }
            alertDialog.findViewById<TextView>(android.R.id.message)?.apply {
                textSize = 14f
                maxWidth = 268
                    .toDp().toPixels(context).roundToInt()
            }
        }
        return alertDialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        try {
            val listener =
                when {
                    // The order sets priority. For example, if both the parent fragment and the
                    // activity implement the listener, only the parent fragment is notified.
                    targetFragment is OnDismissListener -> targetFragment
                    parentFragment is OnDismissListener -> parentFragment
                    activity is OnDismissListener -> activity
                    else -> null
                } as? OnDismissListener

            listener?.onDialogDismissed(this, targetRequestCode)
        } finally {
            // This runs in finally so that the base dismissal still happens when a listener
            // throws.
            super.onDismiss(dialog)
        }
    }
}
