/*
 * Shows the staff confirmation step of a camp field check-in as a passive view driven by an
 * injected presenter. newInstance stores the user's check-in state in the arguments, and
 * onViewCreated reads it back to initialise the presenter. Lifecycle events and taps are forwarded
 * to the presenter, which calls back into the view methods to fill in the texts, toggle buttons,
 * show progress or dialogs, and navigate. On completion the full-screen container is replaced with
 * the completion fragment. A message dialog reports its dismissal back through onDialogDismissed.
 */
package jp.co.alvador.snowpeak.ui.fragment

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.DialogFragment
import databinding.FragmentCheckInCampFieldConfirmByStaffBinding
import dev.chrisbanes.insetter.applyInsetter
import app.ui.dialog.OnDismissListener
import app.ui.dialog.MessageDialogFragment
import extensions.onClick
import javax.inject.Inject
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.model.ui.CheckInCampFieldState
import jp.co.alvador.snowpeak.model.ui.CheckInToCampFieldCompleteImages
import jp.co.alvador.snowpeak.model.ui.DeviceSize
import app.ui.ResultFinisher
import app.ui.presenter.CheckInCampFieldConfirmPresenter
import app.ui.presenter.CheckInCampFieldConfirmView
import resources.resolveColor
import app.util.requireValue
import viewbinding.viewBindingOnView
import com.google.android.material.transition.MaterialFadeThrough
import com.google.android.material.transition.MaterialSharedAxis

class CheckInCampFieldConfirmByStaffFragment : BaseFragment(R.layout.fragment_check_in_camp_field_confirm_by_staff),
    OnDismissListener,
    CheckInCampFieldConfirmView {

    /**
     * Bound to the fragment's view, so it is only usable between onViewCreated and onDestroyView.
     */
    private val binding by viewBindingOnView(FragmentCheckInCampFieldConfirmByStaffBinding::bind)

    @Inject
    lateinit var finishRequestable: ResultFinisher

    @Inject
    lateinit var presenter: CheckInCampFieldConfirmPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The same axis is used with the forward flag true for entering and false for returning,
        // so the motion reverses when going back.
        enterTransition = MaterialSharedAxis(0, true)
        returnTransition = MaterialSharedAxis(0, false)
        exitTransition = MaterialFadeThrough().apply {
            setDuration(1000L)
        }
        // Passing this as owner ties the callback to the fragment's lifecycle, and system back is
        // routed to the presenter instead of the default back stack pop.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            presenter.onBackPressed()
        }
    }

    override fun onDestroy() {
        // The presenter's teardown runs before the fragment's own teardown.
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun onDestroyView() {
        presenter.onDestroyView()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun onStop() {
        presenter.onStop()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The state read here is the one newInstance put under KEY_CHECK_IN_STATE, so the fragment
        // must be created through that factory.
        presenter.initialize(
            checkInCampFieldState = requireValue(requireArguments().getParcelable(KEY_CHECK_IN_STATE)),
            currentDeviceSize = DeviceSize.of(getActivityId()),
        )
        // Jump to the bottom of the contents without a smooth scroll, waiting for layout if needed
        binding.layoutContents.contentsToConfirmed.apply {
            // Scrolling is done immediately only when current sizes are valid; otherwise
            // fullScroll would measure stale content height.
            if (isLaidOut && !isLayoutRequested) {
                isSmoothScrollingEnabled = false
                fullScroll(View.FOCUS_DOWN)
            } else {
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int,
                    ) {
                        // The listener removes itself so the jump to the bottom happens once, not
                        // on every later layout pass.
                        v.removeOnLayoutChangeListener(this)
                        binding.layoutContents.contentsToConfirmed.isSmoothScrollingEnabled = false
                        binding.layoutContents.contentsToConfirmed.fullScroll(View.FOCUS_DOWN)
                    }
                })
            }
        }
        binding.layoutContents.buttonBack.onClick { presenter.onBackClicked() }
        binding.layoutContents.staffConfirmationCheckboxTapArea.onClick { presenter.onStaffCheckboxClicked() }
        binding.layoutDismiss.buttonDismiss.onClick { presenter.onDismissClicked() }
        // The same inset type selection is applied to the contents, progress and dismiss layers,
        // so they are padded identically.
        binding.layoutContents.root.applyInsetter {
            type(false, true, true, false, false, true, false, false) {
                padding()
            }
        }
        binding.layoutProgress.root.applyInsetter {
            type(false, true, true, false, false, true, false, false) {
                padding()
            }
        }
        binding.layoutDismiss.root.applyInsetter {
            type(false, true, true, false, false, true, false, false) {
                padding()
            }
        }
    }

    override fun navigateToCamera() {
        rootFragmentManager.popBackStackByName(CheckInCampFieldCameraFragment.TAG)
    }

    override fun setupConfirmButton() {
        // Returns without changes when the fragment is no longer attached.
        val context = context ?: return
        binding.layoutContents.buttonConfirm.apply {
            backgroundTintList = ColorStateList.valueOf(
                context.resolveColor(R.color.rossoBasic)
            )
            // The confirm button becomes tappable only once the presenter calls this, and its
            // click is forwarded to the presenter.
            isClickable = true
            isFocusable = true

            onClick {
                presenter.onConfirmClicked()
            }
        }
    }

    override fun enableButtons() {
        // Only the back button and the checkbox tap area are toggled; the confirm and dismiss
        // buttons keep their state.
        toggleableViews.forEach { it.isEnabled = true }
    }

    override fun disableButtons() {
        toggleableViews.forEach { it.isEnabled = false }
    }

    override fun showCompleteScreen(
        checkInCampFieldState: CheckInCampFieldState.Staff,
        completeImages: CheckInToCampFieldCompleteImages,
    ) {
        // The completion screen replaces whatever is in the full-screen container of the root
        // manager. Adding it to the back stack lets popBackStack return here.
        CheckInCampFieldCompleteFragment
            .newInstance(
                checkInCampFieldState = checkInCampFieldState,
                completeImages = completeImages,
            )
            .let { fragment ->
                rootFragmentManager
                    .beginTransaction()
                    .addToBackStack(null)
                    .replace(R.id.fragment_container_full, fragment)
                    .commit()
            }
    }

    /**
     * Rebuilt from the current binding on each access, so it must only be read while the view
     * exists.
     */
    private val toggleableViews: List<View>
        get() = listOf(binding.layoutContents.buttonBack, binding.layoutContents.staffConfirmationCheckboxTapArea)

    override fun navigateBack() {
        rootFragmentManager.popBackStack()
    }

    override fun hideKeyboard() {
        hideSoftKeyboard()
    }

    override fun setLightStatusBar() {
        applyLightStatusBar()
    }

    override fun showLoading() {
        // Contents are hidden and the dismiss layer shown; the progress overlay is controlled
        // separately by showProgress and hideProgress.
        binding.layoutContents.root.visibility = View.GONE
        binding.layoutDismiss.root.visibility = View.VISIBLE
    }

    override fun showProgress() {
        binding.layoutProgress.root.visibility = View.VISIBLE
    }

    override fun showUserInfo(checkInCampFieldState: CheckInCampFieldState.User) {
        binding.layoutContents.run {
            textPlanName.text = checkInCampFieldState.planSelected.name
            textCampFieldName.text = checkInCampFieldState.campFieldName
            textCustomerName.text = getString(R.string.label_name_form, checkInCampFieldState.customerName)
        }
    }

    override fun showMessageDialog() {
        // Returns early when a dialog with this tag already exists, so repeated calls do not stack
        // dialogs.
        if (hasDialogFragment(MessageDialogFragment.getTag())) return
        MessageDialogFragment.newInstance().apply {
            // The target fragment and request code let the dialog's dismissal reach
            // onDialogDismissed with REQUEST_CODE_MESSAGE_DIALOG.
            setTargetFragment(this@CheckInCampFieldConfirmByStaffFragment, REQUEST_CODE_MESSAGE_DIALOG)
            show(this@CheckInCampFieldConfirmByStaffFragment.parentFragmentManager, MessageDialogFragment.getTag())
        }
    }

    override fun onDialogDismissed(dialog: DialogFragment, requestCode: Int) {
        // Only a MessageDialogFragment dismissed with this fragment's request code reaches the
        // presenter; any other dialog or code is ignored.
        when (dialog) {
            is MessageDialogFragment -> {
                when (requestCode) {
                    REQUEST_CODE_MESSAGE_DIALOG -> {
                        presenter.onDialogConfirmed()
                    }
                }
            }
        }
    }

    override fun finishScreen() {
        finishRequestable.requestFinish()
    }

    override fun hideProgress() {
        binding.layoutProgress.root.visibility = View.GONE
    }

    override fun checkConfirmation() {
        // The checkbox is only ever set to checked here and never cleared by this fragment.
        binding.layoutContents.checkboxStaffConfirmation.isChecked = true
    }

    companion object {
        private const val KEY_CHECK_IN_STATE = "KEY_CHECK_IN_STATE"
        /**
         * Only needs to match between showMessageDialog and onDialogDismissed.
         */
        private const val REQUEST_CODE_MESSAGE_DIALOG = 1191938

        /**
         * The argument is a User state; the presenter later passes a Staff state to
         * showCompleteScreen.
         */
        fun newInstance(checkInCampFieldState: CheckInCampFieldState.User) =
            CheckInCampFieldConfirmByStaffFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_CHECK_IN_STATE, checkInCampFieldState)
                }
            }
    }
}
