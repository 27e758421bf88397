/*
 * Shows the plan choices for a camp field during check-in and passes user actions to
 * CampFieldPlanSelectPresenter, which calls back through the CampFieldPlanSelectView methods to
 * change the screen. The check-in state arrives in the arguments from newInstance and is handed to
 * presenter.load once the views are set up. The presenter then switches between the plan list in
 * the bottom panel and the empty state in the top panel, marks a selected plan, enables the next
 * button, and moves on to CheckInConfirmFragment or back out. presenter.start and stop follow
 * onStart and onStop.
 */
package jp.co.alvador.snowpeak.ui.fragment

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import app.observers.ColorResolver
import com.google.android.material.transition.MaterialSharedAxis
import delegate.viewBinding
import dev.chrisbanes.insetter.applyInsetter
import extensions.onClick
import javax.inject.Inject
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.databinding.FragmentCheckInCampFieldPlanSelectBinding
import jp.co.alvador.snowpeak.model.CampFieldPlan
import jp.co.alvador.snowpeak.model.ui.CheckInCampFieldState
import app.ui.adapter.CampPlanListAdapter
import app.ui.ResultFinisher
import app.ui.UrlOpener
import presentation.CampFieldPlanSelectPresenter
import presentation.CampFieldPlanSelectView
import app.util.requireValue

class CheckInCampFieldPlanSelectFragment :
    CheckInBaseFragment(R.layout.fragment_check_in_camp_field_plan_select), CampFieldPlanSelectView {

    companion object {
        /**
         * The state is stored under the same key that onViewCreated reads back, so the two strings
         * must stay identical.
         */
        fun newInstance(checkInCampFieldState: CheckInCampFieldState.Camera.CampFieldDetailAPI): CheckInCampFieldPlanSelectFragment {
            return CheckInCampFieldPlanSelectFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("KEY_CHECK_IN_STATE", checkInCampFieldState)
                }
            }
        }
    }

    @Inject lateinit var presenter: CampFieldPlanSelectPresenter
    @Inject lateinit var finishRequestable: ResultFinisher
    @Inject lateinit var urlOpenable: UrlOpener

    private val binding by viewBinding(FragmentCheckInCampFieldPlanSelectBinding::bind)

    /**
     * Cast on each access from the adapter installed in setupViews; it only works between
     * setupViews and onDestroyView, because the adapter is null outside that window.
     */
    private val listAdapter: CampPlanListAdapter
        get() = binding.bottomPanel.planList.adapter as CampPlanListAdapter

    private fun setupViews() {
        // Forward navigation slides along the X axis, while reenter and return use the backward
        // direction so that popping back reverses the motion.
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
        exitTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
        reenterTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)

        // Tied to this fragment's lifecycle, so while it is started the system back press goes to
        // the presenter instead of popping the back stack directly.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            presenter.onBackPressed()
        }

        // Row taps are reported to the presenter only; the adapter is given the chosen plan
        // separately through selectPlan.
        binding.bottomPanel.planList.adapter = CampPlanListAdapter { plan ->
            presenter.onPlanSelected(plan)
        }

        binding.bottomPanel.buttonBack.onClick { presenter.onBackClicked() }
        // The top panel's back button triggers a retry through the presenter, not a back
        // navigation.
        binding.topPanel.buttonBack.onClick { presenter.onRetryClicked() }
        binding.topPanel.textInquiry.onClick { presenter.onInquiryClicked() }

        // Both panels pad themselves for the status bar, navigation bar and display cutout, since
        // either one may be the panel on screen.
        binding.bottomPanel.root.applyInsetter {
            type(navigationBars = true, statusBars = true, displayCutout = true) {
                padding()
            }
        }
        binding.topPanel.root.applyInsetter {
            type(navigationBars = true, statusBars = true, displayCutout = true) {
                padding()
            }
        }
    }

    override fun showPlans(plans: List<CampFieldPlan>) {
        // 0 is View.VISIBLE and 8 is View.GONE, so the list panel replaces the empty-state panel.
        binding.bottomPanel.root.visibility = 0
        binding.topPanel.root.visibility = 8
        listAdapter.setPlans(plans)
    }

    override fun showEmptyState() {
        // The reverse of showPlans: the empty-state panel shows and the adapter drops its rows.
        binding.bottomPanel.root.visibility = 8
        binding.topPanel.root.visibility = 0
        listAdapter.clearPlans()
    }

    override fun hideKeyboard() {
        hideSoftKeyboard(this)
    }

    override fun applyLightStatusBar() {
        setLightStatusBar(this)
    }

    override fun close() {
        // Pops the top entry from the host manager's back stack, returning to the screen that
        // added this one.
        hostFragmentManager(this).popBackStack()
    }

    override fun finishScreen() {
        finishRequestable.finish()
    }

    override fun openInquiry() {
        val inquiryUrl = getString(R.string.check_in_camp_field_plan_inquiry_url)
        urlOpenable.openUrl(inquiryUrl)
    }

    override fun selectPlan(selectedPlan: CampFieldPlan) {
        listAdapter.selectPlan(selectedPlan)
    }

    override fun onDestroyView() {
        // Detaching the adapter keeps the list from holding it, and its presenter lambda, after
        // the view is gone.
        binding.bottomPanel.planList.adapter = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // start runs after super.onStart and stop before super.onStop, so the presenter is active
        // only while the fragment is started.
        presenter.start()
    }

    override fun onStop() {
        presenter.stop()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // setupViews must run first so that the adapter, transitions and click handlers exist
        // before the presenter begins driving the view.
        setupViews()
        val bundle = requireArguments()
        presenter.load(requireValue(bundle.getParcelable<CheckInCampFieldState.Camera.CampFieldDetailAPI>("KEY_CHECK_IN_STATE")))
    }

    override fun setupNextButton() {
        // Returns quietly when the fragment is not attached, since resolving the colour needs a
        // Context.
        val context = context ?: return
        val button = binding.bottomPanel.buttonNext
        // Tinting and enabling happen only when the presenter calls this; the click then goes to
        // presenter.onNextClicked.
        button.backgroundTintList = ColorStateList.valueOf(
            ColorResolver.resolveColor(context, R.color.colorNear)
        )
        button.isClickable = true
        button.isFocusable = true
        button.onClick { presenter.onNextClicked() }
    }

    override fun navigateToConfirm(checkInCampFieldState: CheckInCampFieldState.PlanSelect) {
        val confirmFragment = CheckInConfirmFragment.newInstance(checkInCampFieldState)
        // The confirm screen replaces the container line_root and is added to the back stack, so
        // popping it returns to this plan list.
        hostFragmentManager(this).beginTransaction()
            .addToBackStack(null)
            .replace(R.id.line_root, confirmFragment)
            .commit()
    }

}
