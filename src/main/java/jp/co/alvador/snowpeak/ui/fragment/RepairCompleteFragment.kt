/*
 * Shows a completion message chosen by the mode argument and finishes the host activity when the
 * image is tapped.
 */
package jp.co.alvador.snowpeak.ui.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import click.setOnClickDebounce
import databinding.FragmentRepairCompleteBinding
import jp.co.alvador.snowpeak.R
import viewbinding.viewBinding
import app.util.setVisible

class RepairCompleteFragment : HiltRepairCompleteFragment(R.layout.fragment_repair_complete) {

    private val binding: FragmentRepairCompleteBinding by viewBinding(FragmentRepairCompleteBinding::bind)
    /**
     * Read once from arguments; a missing bundle or key gives an empty string, which matches no
     * branch below.
     */
    private val mode: String by lazy {
        arguments?.getString(ARG_MODE).orEmpty()
    }

    /**
     * Lazy, so requireActivity first runs on the first image tap, while the fragment is attached.
     */
    private val hostActivity by lazy { requireActivity() }

    override fun onViewCreated(
        view: android.view.View,
        savedInstanceState: android.os.Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Only the exact values of ARG_ENQUETE and ARG_COMPLETE set the message; any other mode,
        // including an empty one, keeps the layout's text.
        when (mode) {
            ARG_ENQUETE ->
                binding.message.text =
                    getString(R.string.payment_completed)
            ARG_COMPLETE ->
                binding.message.text =
                    getString(R.string.purchase_completed)
        }
        binding.container.setVisible()
        binding.image.setOnClickDebounce {
            hostActivity.finish()
        }
    }

    companion object {
        private const val ARG_MODE = "arg_mode"
        private const val ARG_ENQUETE = "arg_enquete"
        private const val ARG_COMPLETE = "arg_complete"

        /**
         * Any string is accepted and stored under ARG_MODE; it is only matched against the mode
         * constants when the view is created.
         */
        fun newInstance(mode: String): Fragment =
            RepairCompleteFragment()
                .apply {
                    arguments =
                        Bundle()
                            .apply {
                                putString(ARG_MODE, mode)
                            }
                }
    }
}
