/*
 * Shows a dialog about 90% of the screen wide with an open-settings button and a back-to-my-page
 * button, and passes both clicks to a CameraPermissionPresenter. The presenter is built in
 * onAttach with this fragment as its CameraPermissionView. The two view methods relay an outcome
 * to the first of target fragment, parent fragment or activity that implements Callback, then
 * dismiss. The dialog itself is made non-cancelable.
 */
package app.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.ui.presenter.CameraPermissionPresenter
import app.ui.presenter.CameraPermissionView
import dagger.hilt.android.AndroidEntryPoint
import delegate.viewBinding
import extension.setOnClickAction
import javax.inject.Inject
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.databinding.DialogCheckInCampFieldCameraPermissionDeniedBinding

/**
 * Camera permission denied dialog.
 */
@AndroidEntryPoint
class CheckInCampFieldCameraPermissionDeniedDialogFragment :
    DialogFragment(R.layout.dialog_check_in_camp_field_camera_permission_denied), CameraPermissionView {
    /**
     * Bound through CameraPermissionBindingFactory from the view inflated from the layout passed
     * to the constructor.
     */
    private val binding: DialogCheckInCampFieldCameraPermissionDeniedBinding by viewBinding(CameraPermissionBindingFactory)
    @Inject
    lateinit var presenter: CameraPermissionPresenter

    /**
     * Recomputed on every read, for example a 1080-pixel-wide display gives 972.
     */
    private val dialogWidth: Int
        get() = (resources.displayMetrics.widthPixels * 0.9F).toInt()

    /**
     * Stands in for the base that @AndroidEntryPoint generates: the presenter's one dependency is this dialog, its view.
     */
    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        // Set here so it exists before onViewCreated wires the buttons; as a lateinit, reading it
        // earlier throws.
        presenter = CameraPermissionPresenter(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            isCancelable = false
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onResume() {
        super.onResume()
        dialog?.window?.run {
            // Width becomes dialogWidth each time the dialog resumes, while the height keeps the
            // window's current attribute value.
            setLayout(dialogWidth, attributes.height)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.openSettingButton.setOnClickAction { presenter.onOpenSettingClicked() }
        binding.backToMyPageButton.setOnClickAction { presenter.onBackToMyPageClicked() }
    }

    /**
     * Lookup order is target fragment, then parent fragment, then activity; if none implements
     * Callback, only dismiss runs.
     */
    override fun onCancelClicked() {
        (targetFragment as? Callback
            ?: parentFragment as? Callback
            ?: activity as? Callback)?.onOpenSettings()
        dismiss()
    }

    override fun onCloseRequested() {
        (targetFragment as? Callback
            ?: parentFragment as? Callback
            ?: activity as? Callback)?.onBackToMyPage()
        dismiss()
    }

    /**
     * Callback.
     */
    interface Callback {
        fun onOpenSettings()
        fun onBackToMyPage()
    }

    companion object {
        private val TAG = CheckInCampFieldCameraPermissionDeniedDialogFragment::class.java.name

        fun getTag(): String {
            return TAG
        }

        /**
         * Creates a fresh instance with no arguments and shows it under whatever tag the caller
         * passes, which need not be getTag().
         */
        fun show(fragmentManager: FragmentManager, tag: String) {
            CheckInCampFieldCameraPermissionDeniedDialogFragment().show(fragmentManager, tag)
        }
    }
}
