/*
 * Shows a confirmation popup after a check-in, with the store name passed in through the fragment
 * arguments. Callers use show, which stores the name in a Bundle and adds the dialog under TAG.
 * Injection runs in onAttach, before any view exists. onCreateView inflates the layout,
 * onViewCreated fills the texts and wires the taps, and onResume widens the window. Tapping the
 * heading logs an analytics event, opens the history screen and then dismisses, while the close
 * button only dismisses.
 */
package app.ui.dialog

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.analytics.AnalyticsEvent
import app.extension.onClick
import delegate.viewBinding
import databinding.DialogCheckInSuccessBinding
import javax.inject.Inject
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.ui.activity.CheckInHistoryActivity

class CheckInSuccessDialog : DialogFragment() {
    @Inject lateinit var analyticsEvent: AnalyticsEvent

    /**
     * Stands in for the base that @AndroidEntryPoint generates: the host activity's component
     * injects the fields before any view is created.
     */
    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        // The field must be set here, because openHistoryAndDismiss reads analyticsEvent and a
        // lateinit property that was never set throws when it is read.
        dagger.hilt.android.EntryPointAccessors.fromActivity(requireActivity(), CheckInSuccessDialogInjector::class.java)
            .injectCheckInSuccessDialog(this)
    }

    private val binding by viewBinding(DialogCheckInSuccessBinding::bind)

    companion object {
        val TAG = CheckInSuccessDialog::class.java.simpleName

        private const val ARG_STORE_NAME = "arg_store_name"

        fun show(
            fragmentManager: FragmentManager,
            storeName: String
        ) {
            val dialog =
                CheckInSuccessDialog().apply {
                    arguments =
                        Bundle().apply {
                            putString(ARG_STORE_NAME, storeName)
                        }
                }
            dialog.show(fragmentManager, TAG)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // A missing argument gives an empty string, so the store-name text is cleared and the
        // dialog still shows.
        val storeName = arguments?.getString(ARG_STORE_NAME).orEmpty()
        binding.thirdText.text = storeName
        binding.secondText.text = getString(R.string.check_in_success_shared)
        binding.firstText.text = getString(R.string.check_in_success_description)

        binding.closeButton.onClick { dismissOnClose() }
        binding.headingText.onClick { openHistoryAndDismiss() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.dialog_check_in_success, container, false)

    override fun onResume() {
        super.onResume()
        // The width is taken from the current display width each time the dialog resumes, and the
        // window keeps its own height. For example, a 1080-pixel-wide screen gives a width of 972.
        val width = (resources.displayMetrics.widthPixels * 0.9f).toInt()
        dialog?.window?.let { window -> window.setLayout(width, window.attributes.height) }
    }

    private fun dismissOnClose() {
        dismiss()
    }

    private fun openHistoryAndDismiss() {
        analyticsEvent.logViewHistoryAfterCheckin()
        // If the fragment has no activity, nothing is started, but the dialog is still dismissed
        // below.
        activity?.startActivity(
            Intent(activity, CheckInHistoryActivity::class.java),
            null
        )
        dismiss()
    }
}
