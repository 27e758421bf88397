/*
 * Shows the completion screen after a staff check-in to a camp field. The check-in state and the
 * completion images travel in the fragment arguments, which newInstance fills and onViewCreated
 * reads back before handing both to the presenter's setUp. The fragment forwards onStart, onStop,
 * back presses and the close button to the presenter, and renders what it receives through the
 * view-interface methods below. A fragment built without newInstance fails in onViewCreated,
 * because both arguments are required.
 */
package jp.co.alvador.snowpeak.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import delegate.viewBinding
import dev.chrisbanes.insetter.applyInsetter
import extension.load
import extension.onClick
import javax.inject.Inject
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.databinding.FragmentCheckInCampFieldCompleteBinding
import jp.co.alvador.snowpeak.model.ui.CheckInCampFieldState
import jp.co.alvador.snowpeak.model.ui.CheckInToCampFieldCompleteImages
import jp.co.alvador.snowpeak.model.ui.LoadableImage
import app.ui.ResultFinisher
import presentation.CheckInCampFieldCompletePresenter
import presentation.CheckInCampFieldCompleteView
import app.util.requireValue
import com.google.android.material.transition.MaterialFadeThrough

class CheckInCampFieldCompleteFragment :
    BaseCheckInCampFieldCompleteFragment(R.layout.detail_panel),
    CheckInCampFieldCompleteView {
    @Inject
    lateinit var presenter: CheckInCampFieldCompletePresenter

    @Inject
    lateinit var finishRequestable: ResultFinisher

    private val binding: FragmentCheckInCampFieldCompleteBinding by viewBinding(
        FragmentCheckInCampFieldCompleteBinding::bind
    )

    companion object {
        private const val K_CHECK_IN_STATE = "KEY_CHECK_IN_STATE"

        private const val K_COMPLETE_IMAGES = "KEY_COMPLETE_IMAGES"

        // Both values are stored as Parcelables under the private keys, and onViewCreated reads
        // them back with requireValue.
        fun newInstance(
            checkInCampFieldState: CheckInCampFieldState.Staff,
            completeImages: CheckInToCampFieldCompleteImages
        ): CheckInCampFieldCompleteFragment {
            return CheckInCampFieldCompleteFragment().also {
                it.arguments = Bundle().apply {
                    putParcelable(K_CHECK_IN_STATE, checkInCampFieldState)
                    putParcelable(K_COMPLETE_IMAGES, completeImages)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fade-through enter transition runs for 1000 ms.
        enterTransition = MaterialFadeThrough().apply {
            setDuration(1_000)
        }
        // Passing this fragment as the owner keeps the callback active only while the fragment is
        // at least started and removes it on destroy; meanwhile back presses go to the presenter
        // instead of the default handling.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            onBackPressed = this::onBackPressed
        )
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun onStop() {
        // The presenter is stopped before super.onStop, mirroring onStart, where it starts after
        // super.
        presenter.onStop()
        super.onStop()
    }

    private fun onBackPressed(callback: OnBackPressedCallback) {
        presenter.onBackPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The arguments are read here rather than in onCreate, so setUp runs again each time the
        // view is recreated.
        val checkInState = requireArguments().getParcelable<CheckInCampFieldState.Staff>(
            K_CHECK_IN_STATE
        ).requireValue()
        val completeImages = requireArguments().getParcelable<CheckInToCampFieldCompleteImages>(
            K_COMPLETE_IMAGES
        ).requireValue()
        presenter.setUp(checkInState, completeImages)

        // The close button goes through the presenter rather than finishing directly, so the
        // presenter decides when close is called.
        binding.actionButton.onClick(this::onCloseClicked)

        binding.photoImage.applyInsetter {
            type(false, false, true, false, false, true) {
                margin(false, true)
            }
        }
        binding.subtitleText.applyInsetter {
            type(false, true) {
                padding()
            }
        }
    }

    override fun showCheckInState(checkInCampFieldState: CheckInCampFieldState.Staff) {
        // The earned point value is formatted into the completion string resource.
        binding.statusText.text = getString(R.string.pull_up_complete_text, checkInCampFieldState.earnedPoint)
        binding.nameText.text = checkInCampFieldState.planSelected.name
        binding.titleText.text = checkInCampFieldState.campFieldName
    }

    private fun onCloseClicked(view: View) {
        presenter.onCloseClicked()
    }

    /**
     * These callbacks add no logic of their own and pass this fragment to the matching handle
     * function.
     */
    override fun onPrimaryAction() {
        handlePrimaryAction(this)
    }

    override fun onSecondaryAction() {
        handleSecondaryAction(this)
    }

    override fun showCompleteImage(completeImage: LoadableImage) {
        binding.iconImage.load(completeImage)
    }

    /**
     * Closing finishes through the injected ResultFinisher, not through a fragment transaction.
     */
    override fun close() {
        finishRequestable.finish()
    }

    override fun onDismiss() {
        handleDismiss(this)
    }

    override fun onFinish() {
        handleFinish(this)
    }
}
