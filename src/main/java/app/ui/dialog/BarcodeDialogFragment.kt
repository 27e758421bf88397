/*
 * Shows a non-cancelable update-required dialog. Its only visible button opens a store page. When
 * the repository's barcode has a non-empty image, the dialog also shows that image and the barcode
 * number. Fields are injected in onAttach, so barcodeRepository is ready by onViewCreated.
 * onViewCreated reads the repository once, decodes the image on an io thread and delivers the
 * bitmap on the main thread while the view lives. A back press goes through the dialog's own
 * dispatcher to the first Callback found and then dismisses. onResume sizes the window to a share
 * of the screen width.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import dagger.hilt.android.EntryPointAccessors
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import app.repository.BarcodeRepository
import app.util.onClick
import app.util.subscribeSuccessBy
import app.util.viewBinding
import autodispose2.androidx.lifecycle.autoDispose
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.databinding.DialogBlockMessageBinding
import jp.co.alvador.snowpeak.model.ui.CardBarcode

@AndroidEntryPoint
class BarcodeDialogFragment : DialogFragment() {

    private val binding: DialogBlockMessageBinding by viewBinding(DialogBlockMessageBinding::bind)

    @Inject lateinit var barcodeRepository: BarcodeRepository

    /**
     * Stands in for the base that @AndroidEntryPoint generates: the host activity's component
     * injects the fields before any view is created.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        EntryPointAccessors.fromActivity(requireActivity(), BarcodeDialogFragmentInjector::class.java)
            .injectBarcodeDialogFragment(this)
    }

    private fun onUpdateClick(view: View) {
        openMarketPage()
    }

    /**
     * Runs on the io scheduler through Single.create. If the bytes can't be decoded, BitmapFactory
     * returns null, and the Single emitter reports that null as an error, so it ends in
     * onBarcodeError rather than showBarcode.
     */
    private fun decodeBarcodeImage(barcode: CardBarcode, subscriber: SingleEmitter<Bitmap>) {
        val bytes = barcode.image.toByteArray()
        val barcodeImage = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        subscriber.onSuccess(barcodeImage)
    }

    /**
     * Runs on the main thread after a successful decode. It sets both views visible explicitly
     * rather than relying on the layout's starting visibility.
     */
    private fun showBarcode(barcode: CardBarcode, image: Bitmap) {
        binding.leftIcon.visibility = View.VISIBLE
        binding.leftLabel.visibility = View.VISIBLE
        binding.leftIcon.setImageBitmap(image)
        binding.leftLabel.text = barcode.number
    }

    private fun onBarcodeError(throwable: Throwable) {
        // Decoding errors are ignored.
    }

    /**
     * The store page starts in a new task. The host activity is finished only if startActivity did
     * not throw, and only if the fragment is still attached to one.
     */
    private fun openMarketPage() {
        val uri = Uri.parse("market://details?id=com.example.app")
        val intent = Intent(Intent.ACTION_VIEW, uri).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        try {
            startActivity(intent)
            activity?.finishAfterTransition()
        } catch (e: ActivityNotFoundException) {
            // No app can open the store page; the dialog stays open.
        }
    }

    /**
     * The enabled callback takes the back press, so back still does something although the dialog
     * is not cancelable. The lookup checks the target fragment first, then the parent fragment,
     * then the activity. For example, when the dialog is shown from an activity that implements
     * Callback and has no target or parent fragment, back calls the activity's onUpdateRequired
     * and then dismisses.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AppCompatDialog(requireContext(), theme)
        dialog.onBackPressedDispatcher.addCallback(dialog, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val callback = when {
                    targetFragment is Callback -> targetFragment as Callback
                    parentFragment is Callback -> parentFragment as Callback
                    activity is Callback -> activity as Callback
                    else -> null
                }
                callback?.onUpdateRequired()
                dialog.dismiss()
            }
        })
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.dialog_actions, container, false)

    override fun onResume() {
        super.onResume()
        // On a 1080 px wide screen this is 1080 × 0.9 = 972 px. The height keeps the window's
        // current value, or 0 when there are no attributes.
        val dialogWidth = resources.displayMetrics.widthPixels * DIALOG_WIDTH_RATIO
        dialog?.window?.setLayout(dialogWidth.toInt(), dialog?.window?.attributes?.height ?: 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            rightLabel.setText(R.string.label_update_required)
            message.setText(R.string.label_update_required_message)
            positiveButton.visibility = View.GONE
            negativeButton.apply {
                visibility = View.VISIBLE
                setText(R.string.label_update)
                onClick { onUpdateClick(it) }
            }
        }

        // With cancel off, outside touches don't close the dialog, and back is left to the
        // callback above.
        isCancelable = false

        // An empty image skips decoding and hides the icon and label, so no empty slot is left.
        val barcode = barcodeRepository.get()
        if (barcode.image.isNotEmpty()) {
            Single.create<Bitmap> { decodeBarcodeImage(barcode, it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .autoDispose(viewLifecycleOwner, Lifecycle.Event.ON_DESTROY)
                .subscribeSuccessBy(
                    onSuccess = { showBarcode(barcode, it) },
                    onError = { onBarcodeError(it) }
                )
        } else {
            binding.leftIcon.visibility = View.GONE
            binding.leftLabel.visibility = View.GONE
        }
    }

    /**
     * Implemented by the target fragment, parent fragment or activity that should react when the
     * user backs out of the dialog.
     */
    interface Callback {
        fun onUpdateRequired()
    }

    companion object {
        private val TAG = BarcodeDialogFragment::class.java.simpleName

        private const val DIALOG_WIDTH_RATIO = 0.9f // Share of the screen width taken by the dialog.

        /**
         * The fragment tag is the class's simple name, so a FragmentManager lookup with getTag()
         * finds a dialog started by show.
         */
        fun getTag() = TAG

        fun show(fragmentManager: FragmentManager) {
            BarcodeDialogFragment().show(fragmentManager, getTag())
        }
    }
}
