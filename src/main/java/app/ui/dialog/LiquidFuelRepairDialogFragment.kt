/*
 * Shows a dialog about 90% of the screen wide whose single action button records a
 * TapNotHandleLiquidFuelAcceptEvent, opens RepairTermsActivity from the host activity and
 * dismisses itself. The EventTrackingUseCase is injected in onAttach through an entry point on the
 * host activity, so it is set before onViewCreated attaches the click action that reads it.
 */
package app.ui.dialog

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors
import delegate.viewBinding
import extension.setOnClickAction
import javax.inject.Inject
import jp.co.alvador.snowpeak.R
import analytics.event.TapNotHandleLiquidFuelAcceptEvent
import jp.co.alvador.snowpeak.databinding.DialogRepairNotHandleLiquidFuelBinding
import jp.co.alvador.snowpeak.ui.activity.RepairTermsActivity
import usecase.EventTrackingUseCase

/**
 * Liquid fuel repair dialog fragment.
 */
@AndroidEntryPoint
class LiquidFuelRepairDialogFragment : DialogFragment(R.layout.dialog_repair_not_handle_liquid_fuel) {
    private val binding: DialogRepairNotHandleLiquidFuelBinding by viewBinding(RepairBindingFactory)
    @Inject
    lateinit var eventTrackingUseCase: EventTrackingUseCase

    /**
     * Stands in for the base that @AndroidEntryPoint generates: the host activity's component injects the
     * fields before any view is created.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        EntryPointAccessors.fromActivity(requireActivity(), LiquidFuelRepairDialogFragmentInjector::class.java)
            .injectLiquidFuelRepairDialogFragment(this)
    }

    override fun onResume() {
        super.onResume()
        val width = resources.displayMetrics.widthPixels.toFloat()
        dialog?.window?.run {
            // Width is 90% of the display width, for example 720 pixels gives 648; the height
            // keeps the window's current value.
            setLayout((width * 0.9F).toInt(), attributes.height)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding.dialogActionButton) {
            setOnClickAction {
                // Tracking runs first, then the activity start, which is skipped when the fragment
                // has no activity; dismiss runs either way.
                eventTrackingUseCase.track(TapNotHandleLiquidFuelAcceptEvent())
                activity?.run {
                    startActivity(Intent(this, RepairTermsActivity::class.java), null)
                }
                dismiss()
            }
        }
    }

    companion object {
        private val TAG = LiquidFuelRepairDialogFragment::class.java.simpleName

        fun show(manager: FragmentManager) {
            // The tag is always the class's simple name, so callers cannot choose another.
            LiquidFuelRepairDialogFragment().show(manager, TAG)
        }
    }
}
