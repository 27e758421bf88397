/*
 * Shows a dialog with a title, a name and a button that opens a URL. All three come from the
 * string list given to show and are kept in the fragment arguments. onViewCreated fills the view
 * once. The button hands the stored URL to the injected UrlOpener.
 */
package app.ui.dialog

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.ui.UrlOpener
import app.util.onClick
import app.util.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.databinding.DialogUrlBinding

@AndroidEntryPoint
class UrlDialogFragment : DialogFragment() {

    private val binding: DialogUrlBinding by viewBinding(DialogUrlBinding::bind)

    @Inject lateinit var urlOpenable: UrlOpener

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.dialog_maintenance, container, false)

    override fun onResume() {
        super.onResume()
        // With 1080 px of screen width this gives 972 px. The height keeps the window's current
        // value, or 0.
        val dialogWidth = resources.displayMetrics.widthPixels * DIALOG_WIDTH_RATIO
        dialog?.window?.setLayout(dialogWidth.toInt(), dialog?.window?.attributes?.height ?: 0)
    }

    private fun onOpenUrlClick(view: View) {
        // The URL is read from the arguments at click time, not kept in a field, so it comes back
        // with the arguments when the fragment is recreated.
        urlOpenable.openUri(Uri.parse(arguments?.getString("arg_maintenance_url")), false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateView()
    }

    private fun updateView() {
        binding.apply {
            secondText.text = arguments?.getString("arg_maintenance_title")
            firstText.text = arguments?.getString("arg_maintenance_name")
            actionButton.onClick { onOpenUrlClick(it) }
        }
    }

    companion object {
        private val TAG = UrlDialogFragment::class.java.simpleName

        private const val DIALOG_WIDTH_RATIO = 0.9f // Share of the screen width taken by the dialog.

        fun getTag() = TAG

        fun show(fragmentManager: FragmentManager, texts: List<String>) {
            UrlDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("arg_maintenance_title", texts[0])
                    putString("arg_maintenance_name", texts[1])
                    putString("arg_maintenance_url", texts[2])
                }
            }.show(fragmentManager, getTag())
        }
    }
}
