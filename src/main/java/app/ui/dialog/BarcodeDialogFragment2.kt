/*
 * Shows a blocking message dialog that asks the user to retry a barcode. When the repository holds
 * a barcode image, it decodes the image off the main thread and shows it with the barcode number.
 * onAttach injects barcodeRepository from the host activity's entry point, so the repository is
 * set before onViewCreated reads it. The retry button and the back key both look for a Callback on
 * the target fragment, then the parent fragment, then the activity, notify the first one found,
 * and dismiss.
 */
package app.ui.dialog

import app.repository.BarcodeRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.databinding.DialogBlockMessageBinding
import app.util.subscribeSuccessBy
import android.app.Dialog
import android.content.Context
import dagger.hilt.android.EntryPointAccessors
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.schedulers.Schedulers
import app.binding.viewBinding
import autodispose2.androidx.lifecycle.autoDispose
import javax.inject.Inject
import jp.co.alvador.snowpeak.model.ui.CardBarcode
import app.view.onClick
import timber.log.Timber

class BarcodeDialogFragment2 : BaseDialogFragment2() {

    /**
     * Bound to the view that onCreateView inflates from dialog_block_message, so it is only usable
     * while that view exists.
     */
    private val binding by viewBinding(DialogBlockMessageBinding::bind)

    @Inject
    lateinit var barcodeRepository: BarcodeRepository

    /**
     * Stands in for the base that @AndroidEntryPoint generates: the host activity's component
     * injects the fields before any view is created.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        EntryPointAccessors.fromActivity(requireActivity(), BarcodeDialogFragment2Injector::class.java)
            .injectBarcodeDialogFragment2(this)
    }

    private fun onActionClicked(v: View) {
        // If none of the three implements Callback, nothing is notified but the dialog is still
        // dismissed.
        val callback = targetFragment as? Callback
            ?: parentFragment as? Callback
            ?: activity as? Callback

        callback?.onRetryRequested()

        dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AppCompatDialog(requireContext(), theme)
        // The callback is enabled from the start, so every back press reaches onBackRequested
        // instead of the dialog's default cancel.
        dialog.onBackPressedDispatcher.addCallback(
            dialog,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    val callback = targetFragment as? Callback
                        ?: parentFragment as? Callback
                        ?: activity as? Callback

                    callback?.onBackRequested()

                    dialog.dismiss()
                }
            }
        )
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_block_message, container, false)
    }

    override fun onResume() {
        super.onResume()

        // The width is 90% of the screen width, so a 1080px-wide screen gives 972; the height is
        // kept from the current window attributes.
        val width = (resources.displayMetrics.widthPixels * 0.9f).toInt()
        dialog?.window?.run {
            setLayout(width, attributes.height)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.rightLabel.setText(R.string.barcode_retry_title)
        binding.message.setText(R.string.message_barcode_retry)

        with(binding.positiveButton) {
            setText(R.string.barcode_retry)
            onClick { onActionClicked(it) }
        }

        // This blocks cancelling by an outside touch or the back key, so the dispatcher callback
        // above is the only back-key path.
        isCancelable = false

        val barcode = barcodeRepository.getBarcode()
        // With no image there is nothing to decode, so the left icon and label are hidden and only
        // the message and retry button remain.
        if (barcode.image.isEmpty()) {
            binding.leftIcon.visibility = View.GONE
            binding.leftLabel.visibility = View.GONE
            return
        }

        // Decoding runs on the computation scheduler and the bitmap is delivered on the main
        // thread. The subscription is disposed at the view's ON_DESTROY, so a late result does not
        // reach a destroyed binding.
        Single.create<Bitmap> { decodeBarcode(barcode, it) }
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(viewLifecycleOwner, Lifecycle.Event.ON_DESTROY)
            .subscribeSuccessBy(
                onSuccess = { bitmap ->
                    showBarcode(barcode, bitmap)
                },
                onError = { t ->
                    handleError(t)
                }
            )
    }

    private fun decodeBarcode(barcode: CardBarcode, subscriber: SingleEmitter<Bitmap>) {
        // Treats the image's bytes as encoded image data for BitmapFactory and emits the decoded
        // bitmap as the single result.
        val imageBinary = barcode.image.toByteArray()
        val bitmap = BitmapFactory.decodeByteArray(imageBinary, 0, imageBinary.size)

        subscriber.onSuccess(bitmap)
    }

    private fun showBarcode(barcode: CardBarcode, bitmap: Bitmap) {
        // These views may have been hidden, so they are made visible again before they are filled.
        binding.leftIcon.visibility = View.VISIBLE
        binding.leftLabel.visibility = View.VISIBLE

        binding.leftIcon.setImageBitmap(bitmap)
        binding.leftLabel.text = barcode.number
    }

    private fun handleError(throwable: Throwable) {
        // Failures are only logged, and the dialog stays open with its message and retry button.
        Timber.e(throwable)
    }

    /**
     * Implemented by whichever host should react; the lookup order is target fragment, then parent
     * fragment, then activity.
     */
    interface Callback {

        fun onBackRequested()

        fun onRetryRequested()

    }

    companion object {

        private val TAG = BarcodeDialogFragment2::class.java.simpleName

        /**
         * The same tag is used by show, so callers can find an open instance with
         * findFragmentByTag.
         */
        fun getDialogTag(): String {
            return TAG
        }

        fun show(fragmentManager: FragmentManager) {
            BarcodeDialogFragment2().show(fragmentManager, getDialogTag())
        }

    }
}
