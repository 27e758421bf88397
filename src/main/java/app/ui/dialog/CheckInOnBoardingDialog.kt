/*
 * Shows a step-by-step check-in onboarding dialog whose content is driven by a presenter. On
 * attach, the dialog injects its dependencies and builds a StepPresenter with itself as the
 * CheckInOnBoardingView. It then forwards lifecycle events and four clicks to that presenter,
 * which calls back into the showStep methods, close or openHelpPage. Injection must finish before
 * the presenter is built, and the presenter must exist before onViewCreated uses it.
 */
package app.ui.dialog

import android.content.Context
import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import dagger.hilt.android.EntryPointAccessors
import app.extension.onClick
import app.presenter.StepPresenter
import app.ui.UrlOpener
import app.ui.presenter.CheckInOnBoardingPresenter
import app.ui.presenter.CheckInOnBoardingView
import app.viewbinding.viewBinding
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.databinding.DialogCheckInCampFieldOnBoardingBinding
import javax.inject.Inject
import usecase.EventTrackingUseCase

class CheckInOnBoardingDialog : BaseProgressDialog(), CheckInOnBoardingView {
    private val bindingProperty = viewBinding(this, { DialogCheckInCampFieldOnBoardingBinding.bind(it) })
    private val binding: DialogCheckInCampFieldOnBoardingBinding by bindingProperty

    @Inject
    lateinit var urlOpenable: UrlOpener
    lateinit var presenter: CheckInOnBoardingPresenter

    @Inject
    lateinit var eventTrackingUseCase: EventTrackingUseCase

    /** The host activity's component injects this dialog (app.di.AppActivityComponent implements it). */
    interface Injector {
        fun injectCheckInOnBoardingDialog(dialog: CheckInOnBoardingDialog)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fills the @Inject fields through the host activity's entry point. This must run before
        // the next line, which reads eventTrackingUseCase.
        EntryPointAccessors.fromActivity(requireActivity(), Injector::class.java).injectCheckInOnBoardingDialog(this)
        presenter = StepPresenter(this, eventTrackingUseCase)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_check_in_camp_field_on_boarding, container, false)
    }

    override fun onResume() {
        super.onResume()

        // On a screen 1080 pixels wide, the width becomes 972 pixels; the height keeps whatever
        // the window attributes already hold.
        val width = getDialogWidth()
        val height = dialog?.window?.attributes?.height

        // height is null when there is no dialog or window yet, and in that case the size and
        // background are left unchanged.
        if (height != null) {
            dialog?.window?.setLayout(width, height)
            dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    private fun getDialogWidth() = (resources.displayMetrics.widthPixels * 0.9f).toInt()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The presenter is notified before the click listeners are set, so no click reaches it
        // before its onViewCreated has run.
        presenter.onViewCreated()

        // Each click goes to the presenter with these pairings: bottom panel to top-area click,
        // avatar image to close click.
        binding.bottomPanel.onClick { onTopAreaClick(it) }
        binding.avatarImage.onClick { onCloseClick(it) }
        binding.bottomButton.onClick { onBottomClick(it) }
        binding.facilitiesTextButton.onClick { onFacilitiesClick(it) }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The presenter hears about the dismissal before the base class finishes it.
        presenter.onDismiss()

        super.onDismiss(dialog)
    }

    override fun openHelpPage() {
        val uri = Uri.parse("${getString(R.string.help_url)}")
        urlOpenable.openUri(uri)
    }

    override fun close() {
        dismiss()
    }

    /**
     * Every showStep method overwrites the same views, so what is shown depends only on the last
     * call. progress and numberOfSteps are passed as format arguments to the shared progress
     * string.
     */
    override fun showStepOne(progress: Int, numberOfSteps: Int) {
        binding.thumbnailImage.setImageResource(R.drawable.support_1)
        binding.ratingText.text = getString(R.string.check_in_on_boarding_step_one_rating)
        binding.nameText.text = getString(R.string.check_in_on_boarding_step_one_title)
        binding.priceText.text = getString(R.string.check_in_on_boarding_step_progress, progress, numberOfSteps)
        binding.bottomButton.text = getString(R.string.check_in_on_boarding_step_action_next)
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift
        // between steps.
        binding.facilitiesTextButton.visibility = View.INVISIBLE
    }

    override fun showStepTwo(progress: Int, numberOfSteps: Int) {
        binding.thumbnailImage.setImageResource(R.drawable.support_2)
        binding.ratingText.text = getString(R.string.check_in_on_boarding_step_two_rating)
        binding.nameText.text = getString(R.string.check_in_on_boarding_step_two_title)
        binding.priceText.text = getString(R.string.check_in_on_boarding_step_progress, progress, numberOfSteps)
        binding.bottomButton.text = getString(R.string.check_in_on_boarding_step_action_next)
        binding.facilitiesTextButton.visibility = View.INVISIBLE
    }

    override fun showStepThree(progress: Int, numberOfSteps: Int) {
        binding.thumbnailImage.setImageResource(R.drawable.support_end)
        binding.ratingText.text = getString(R.string.check_in_on_boarding_step_end_rating)
        binding.nameText.text = getString(R.string.check_in_on_boarding_step_end_title)
        binding.priceText.text = getString(R.string.check_in_on_boarding_step_progress, progress, numberOfSteps)
        // Only this step labels the bottom button with the finish text.
        binding.bottomButton.text = getString(R.string.check_in_on_boarding_step_action_finish)
        binding.facilitiesTextButton.visibility = View.INVISIBLE
    }

    override fun showStepFour(progress: Int, numberOfSteps: Int) {
        binding.thumbnailImage.setImageResource(R.drawable.hp)
        binding.ratingText.text = getString(R.string.check_in_on_boarding_step_bulletin_rating)
        binding.nameText.text = getString(R.string.check_in_on_boarding_step_bulletin_title)
        binding.priceText.text = getString(R.string.check_in_on_boarding_step_progress, progress, numberOfSteps)
        binding.bottomButton.text = getString(R.string.check_in_on_boarding_step_action_next)
        // Only this step makes the facilities button visible.
        binding.facilitiesTextButton.visibility = View.VISIBLE
    }

    private fun onTopAreaClick(view: View) {
        presenter.onTopAreaClick()
    }

    private fun onCloseClick(view: View) {
        presenter.onCloseClick()
    }

    private fun onBottomClick(view: View) {
        presenter.onBottomClick()
    }

    private fun onFacilitiesClick(view: View) {
        presenter.onFacilitiesClick()
    }

    companion object {
        /**
         * Holds the fully qualified name, because it comes from java.name rather than simpleName.
         */
        private val simpleClassName = CheckInOnBoardingDialog::class.java.name

        fun getClassName() = simpleClassName

        /**
         * Shows a new instance under the caller's tag with no arguments; all step content comes
         * from the presenter.
         */
        fun show(fragmentManager: FragmentManager, tag: String) {
            val fragment = CheckInOnBoardingDialog()

            fragment.show(fragmentManager, tag)
        }
    }
}
