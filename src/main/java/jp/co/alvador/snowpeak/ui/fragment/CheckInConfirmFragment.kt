/*
 * Shows the selected plan, camp field and customer name of a check-in for confirmation, and passes
 * button taps to an injected presenter, which answers through the CheckInView methods. The plan
 * state travels in the arguments bundle. It is read once the view exists and handed to the
 * presenter before the presenter's start call, and the presenter is started and stopped with the
 * fragment's onStart and onStop. Moving on opens the staff confirmation screen, which is pushed
 * onto the root back stack so that popping it returns here.
 */
package jp.co.alvador.snowpeak.ui.fragment

import android.os.Bundle
import android.view.View
import com.google.android.material.transition.MaterialSharedAxis
import databinding.FragmentCheckInCampFieldConfirmByUserBinding
import delegate.viewBinding
import dev.chrisbanes.insetter.applyInsetter
import extensions.onClick
import javax.inject.Inject
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.model.ui.CheckInCampFieldState
import app.ui.ResultFinisher
import app.ui.presenter.CheckInPresenter
import app.ui.presenter.CheckInView
import app.util.requireValue

class CheckInConfirmFragment : BaseCheckInFragment(R.layout.fragment_check_in_camp_field_confirm_by_user), CheckInView {

    companion object {

        /**
         * The key written here must match the one read in onViewCreated.
         */
        fun newInstance(checkInCampFieldState: CheckInCampFieldState.PlanSelect): CheckInConfirmFragment {
            val fragment = CheckInConfirmFragment()
            val args = Bundle()
            args.putParcelable("KEY_CHECK_IN_STATE", checkInCampFieldState)
            fragment.arguments = args
            return fragment
        }
    }

    private val binding by viewBinding(BindingInflater)

    override fun onStart() {
        super.onStart()
        presenter.start()
    }

    override fun onStop() {
        presenter.stop()
        super.onStop()
    }

    @Inject
    lateinit var presenter: CheckInPresenter

    @Inject
    lateinit var navigator: ResultFinisher

    override fun showProgress() {
        hideSoftKeyboard()
    }

    override fun hideProgress() {
        setLightStatusBar()
    }

    override fun closeScreen() {
        rootFragmentManager.popBackStack()
    }

    /**
     * Replaces the whole activity container and records the step on the back stack with a null
     * name, so a later popBackStack on the root manager brings this fragment back.
     */
    override fun showUserConfirm(checkInCampFieldState: CheckInCampFieldState.User) {
        val fragment = CheckInCampFieldConfirmByStaffFragment.newInstance(checkInCampFieldState)
        rootFragmentManager.beginTransaction()
            .addToBackStack(null)
            .replace(R.id.checkInActivityContainer, fragment)
            .commit()
    }

    override fun showPlanDetails(checkInCampFieldState: CheckInCampFieldState.PlanSelect) {
        binding.planNameText.setText(checkInCampFieldState.planSelected.name)
        binding.campFieldText.setText(checkInCampFieldState.campFieldName)
        binding.customerText.setText(getString(R.string.check_in_customer_name, checkInCampFieldState.customerName))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Enter and exit use forward (true) horizontal shared-axis motion, while reenter and
        // return use backward (false), so going back slides the other way.
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
        exitTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
        reenterTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)

        // requireArguments throws IllegalStateException when no bundle was set, so the fragment
        // has to be created through newInstance.
        val planState = requireArguments()
            .getParcelable<CheckInCampFieldState.PlanSelect>("KEY_CHECK_IN_STATE")
            .requireValue()
        presenter.initialize(planState)

        binding.buttonBack.onClick { presenter.onBackClick() }
        binding.confirmButton.setOnClickListener { presenter.onConfirmClick() }
        binding.root.applyInsetter {
            type(navigationBars = true, statusBars = true, displayCutout = true) {
                padding()
            }
        }
    }

    private object BindingInflater : (View) -> FragmentCheckInCampFieldConfirmByUserBinding {
        override fun invoke(view: View): FragmentCheckInCampFieldConfirmByUserBinding =
            FragmentCheckInCampFieldConfirmByUserBinding.bind(view)
    }
}
