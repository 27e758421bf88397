/*
 * Shows a blocking message dialog driven by a message argument. When a message is present, it
 * shows the positive button, hides the negative one and turns off cancel. In that case it also
 * shows the card barcode image and number when the repository returns image data. The image is
 * decoded on an io thread and applied on the main thread, and the subscription is disposed when
 * the view is destroyed. Back presses and positive clicks go to the first Callback found on the
 * target fragment, parent fragment or activity; only the back press also dismisses. The repository
 * is injected in onAttach from the host activity's entry point before any view exists.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import dagger.hilt.android.EntryPointAccessors
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import app.util.subscribeSuccessBy
import autodispose2.androidx.lifecycle.autoDispose
import dagger.hilt.android.AndroidEntryPoint
import delegate.viewBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import jp.co.alvador.snowpeak.R
import app.repository.BarcodeRepository
import timber.log.Timber

@AndroidEntryPoint
class MaintenanceDialogFragment : DialogFragment(R.layout.dialog_block_message) {
    private val binding by viewBinding(MaintenanceBindingFactory)
    @Inject
    lateinit var barcodeRepository: BarcodeRepository

    /**
     * Stands in for the base that @AndroidEntryPoint generates: the host activity's component
     * injects the fields before any view is created.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        EntryPointAccessors.fromActivity(requireActivity(), MaintenanceDialogFragmentInjector::class.java)
            .injectMaintenanceDialogFragment(this)
    }

    /**
     * Toggles only the positive button; it goes through binding, so it is meant for calls while
     * the view exists.
     */
    fun onActionViewEnabled(value: Boolean) {
        binding.positiveButton.isEnabled = value
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // An AppCompatDialog is used so its OnBackPressedDispatcher can take a callback tied to
        // the dialog's lifecycle; the callback is enabled from the start, so it takes back presses
        // while the dialog is shown.
        return AppCompatDialog(requireContext(), theme).apply {
            onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    (targetFragment as? Callback
                        ?: parentFragment as? Callback
                        ?: activity as? Callback)?.onDismissed()
                    // Inside the apply block, dismiss resolves to the AppCompatDialog receiver,
                    // which is nearer than the fragment.
                    dismiss()
                }
            })
        }
    }

    override fun onResume() {
        super.onResume()
        val width = resources.displayMetrics.widthPixels.toFloat()
        dialog?.window?.run {
            // Width is 90% of the display width, for example 1080 pixels gives 972; the height
            // keeps the window's current value.
            setLayout((width * 0.9F).toInt(), attributes.height)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without a message argument, none of the setup below runs and the layout shows as
        // inflated.
        val message = arguments?.getString(ARGUMENT_MESSAGE)
        if (message != null) {
            binding.rightLabel.setText(R.string.FN0017)
            binding.message.text = message
            binding.positiveButton.visibility = View.VISIBLE
            binding.positiveButton.setText(R.string.SC0001)
            // The click only notifies the Callback; it does not dismiss, so the host decides what
            // happens next.
            binding.positiveButton.setOnClickListener { v ->
                (targetFragment as? Callback
                    ?: parentFragment as? Callback
                    ?: activity as? Callback)?.onActionClick()
            }
            binding.negativeButton.visibility = View.GONE
            isCancelable = false
            // The barcode is read synchronously on the main thread; only the image decoding below
            // moves off it.
            val barcode = barcodeRepository.getCardBarcode()
            // An empty image string skips decoding and hides both the icon and the label.
            if (barcode.image.length > 0) {
                Single.create<Bitmap> { emitter: SingleEmitter<Bitmap> ->
                    val imageData = barcode.image.toByteArray()
                    emitter.onSuccess(
                        BitmapFactory.decodeByteArray(
                            imageData,
                            0,
                            imageData.size
                        )
                    )
                }.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .autoDispose(viewLifecycleOwner, Lifecycle.Event.ON_DESTROY)
                    .subscribeSuccessBy({ bitmap ->
                        binding.leftIcon.visibility = View.VISIBLE
                        binding.leftLabel.visibility = View.VISIBLE
                        binding.leftIcon.setImageBitmap(bitmap)
                        // The number is shown only after the image decodes; on error, the icon and
                        // label keep their layout visibility.
                        binding.leftLabel.text = barcode.number
                    }, {
                        Timber.e(it)
                    })
            } else {
                binding.leftIcon.visibility = View.GONE
                binding.leftLabel.visibility = View.GONE
            }
        }
    }

    interface Callback {
        fun onDismissed()
        fun onActionClick()
    }

    companion object {
        private val TAG = MaintenanceDialogFragment::class.java.simpleName
        /**
         * Key shared by show, which writes the message, and onViewCreated, which reads it.
         */
        private const val ARGUMENT_MESSAGE = "arg_maintenance_message"

        fun getTag(): String {
            return TAG
        }

        /**
         * Returns the instance it shows, so callers can keep it, for example to call
         * onActionViewEnabled later.
         */
        fun show(
            fragmentManager: FragmentManager,
            message: String
        ): MaintenanceDialogFragment {
            val maintenanceDialogFragment = MaintenanceDialogFragment()
            val bundle = Bundle()
            bundle.putString(ARGUMENT_MESSAGE, message)
            maintenanceDialogFragment.arguments = bundle
            // FragmentManager commits asynchronously here, so the view and binding do not exist
            // yet when this returns.
            maintenanceDialogFragment.show(fragmentManager, getTag())
            return maintenanceDialogFragment
        }
    }
}
