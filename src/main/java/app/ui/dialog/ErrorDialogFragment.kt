/*
 * Shows a non-cancelable error dialog. Its title, description and button text come from string
 * resource ids stored in the arguments as an ErrorDialogContent. The factory methods write those
 * arguments, and content reads them back lazily on first use in onViewCreated. The button
 * dismisses the dialog. Each dismissal is offered to the first OnDismissListener among the target
 * fragment, parent fragment and activity, before the framework's own handling.
 */
package app.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.util.onClick
import app.util.requireValue
import app.util.viewBinding
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.databinding.DialogErrorBinding
import kotlinx.parcelize.Parcelize

class ErrorDialogFragment : DialogFragment() {

    private val binding: DialogErrorBinding by viewBinding(DialogErrorBinding::bind)
    /**
     * Lazy, so the arguments are read on first access. requireArguments throws if the fragment was
     * built without arguments, as happens when newInstance is bypassed.
     */
    private val content: ErrorDialogContent by lazy {
        val bundle = requireArguments()
        bundle.getParcelable<ErrorDialogContent>("arg_content").requireValue()
    }

    private fun getDialogWidth() = (resources.displayMetrics.widthPixels * DIALOG_WIDTH_RATIO).toInt()

    private fun onCloseClick(view: View) {
        dialog?.dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = DialogErrorBinding.inflate(inflater, container, false).root

    /**
     * The finally block lets super.onDismiss run even if the listener throws. targetRequestCode is
     * passed so the listener can tell which request the dialog belonged to.
     */
    override fun onDismiss(dialog: DialogInterface) {
        try {
            val listener = when {
                targetFragment is OnDismissListener -> targetFragment as OnDismissListener
                parentFragment is OnDismissListener -> parentFragment as OnDismissListener
                activity is OnDismissListener -> activity as OnDismissListener
                else -> null
            }

            listener?.onDialogDismissed(this, targetRequestCode)
        } finally {
            super.onDismiss(dialog)
        }
    }

    override fun onResume() {
        super.onResume()
        dialog?.window?.setLayout(getDialogWidth(), dialog?.window?.attributes?.height ?: 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Cancel is off, so only the action button closes the dialog.
        isCancelable = false

        binding.apply {
            title.text = getString(content.titleTextResId)
            description.text = getString(content.descriptionTextResId)
            actionButton.apply {
                text = getString(content.buttonTextResId)
                onClick { onCloseClick(it) }
            }
        }
    }

    companion object {

        private val TAG = ErrorDialogFragment::class.java.simpleName

        private const val DIALOG_WIDTH_RATIO = 0.9 // Share of the screen width taken by the dialog.

        /**
         * The content is stored under the same "arg_content" key that the content property reads.
         */
        fun newInstance(content: ErrorDialogContent): DialogFragment {
            return ErrorDialogFragment().apply {
                arguments = Bundle().apply {

                    putParcelable("arg_content", content)
                }
            }
        }

        /**
         * Connection-error texts with a close button.
         */
        fun newDefaultInstance(): DialogFragment = newInstance(
            ErrorDialogContent(
                R.string.label_default_error_title,
                R.string.alert_error_internet_connection,
                R.string.button_close
            )
        )

        /**
         * Generic-error texts with a close button.
         */
        fun newGenericInstance(): DialogFragment = newInstance(
            ErrorDialogContent(
                R.string.label_generic_error_title,
                R.string.alert_error_generic,
                R.string.button_close
            )
        )
    }

    /**
     * Parcelable so it can travel in the fragment arguments and be restored with them.
     */
    @Parcelize
    data class ErrorDialogContent(
        val titleTextResId: Int,
        val descriptionTextResId: Int,
        val buttonTextResId: Int
    ) : Parcelable
}
