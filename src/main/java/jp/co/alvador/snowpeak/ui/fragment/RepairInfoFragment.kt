/*
 * Shows and edits the summary of a repair request whose data lives in two objects owned by
 * RepairInfoActivity, `model` and `postModel`, which are read once in onViewCreated and written
 * back as the user changes things. The view is filled from those objects: text rows, a quantity
 * spinner, and four photo or video thumbnails. Then the repair code tables are fetched, with a
 * loading frame shown first and, afterwards, either the content or an error view with a retry
 * button. Tapping a row opens a detail fragment through the activity. onResume recomputes which
 * photo slots show and whether the footer button is enabled, and the footer hands control back to
 * the activity.
 */
package jp.co.alvador.snowpeak.ui.fragment

import android.content.DialogInterface
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.api.SnowPeakApi2
import app.binding.viewBinding
import app.util.applyBottomInset
import app.util.applyTopInset
import app.util.requireValue
import app.util.subscribeSuccessBy
import app.util.substringAfterLastDot
import app.util.toVisibleOrGone
import app.view.onClick
import autodispose2.androidx.lifecycle.scope
import autodispose2.autoDispose
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.databinding.FragmentRepairInfoBinding
import jp.co.alvador.snowpeak.model.RepairInfo
import jp.co.alvador.snowpeak.model.api.RepairCodeTables
import jp.co.alvador.snowpeak.model.api.RepairInfoPost
import jp.co.alvador.snowpeak.model.api.toDisplayableOnlyAddress
import jp.co.alvador.snowpeak.model.glide.GlideApp
import jp.co.alvador.snowpeak.model.permission.PermissionResult
import jp.co.alvador.snowpeak.ui.activity.RepairInfoActivity
import javax.inject.Inject

class RepairInfoFragment : BaseFragment(R.layout.fragment_repair_info) {
    @Inject
    lateinit var apiClient: SnowPeakApi2

    private val binding by viewBinding(FragmentRepairInfoBinding::bind)
    /**
     * Display state shared with the host activity (spinner label, image URIs, scroll offset). It
     * is lateinit, so it must be assigned in onViewCreated before any method below reads it.
     */
    private lateinit var model: RepairInfo
    /**
     * Request payload shared with the host activity. The spinner writes conditionCount into it,
     * and isFooterEnabled checks its fields.
     */
    private lateinit var postModel: RepairInfoPost

    /**
     * Resolved on first use, which must happen while the fragment is attached, or requireActivity
     * throws.
     */
    private val hostActivity: FragmentActivity by lazy { requireActivity() }

    /**
     * Builds four entries, three from the formatted quantity string with 1, 2 and 3 and a fourth
     * from a separate string, so list position p maps to a count of p + 1.
     */
    private fun setupRepairQuantitySpinner() {

        val spinnerList: MutableList<String> = mutableListOf()
        for (i in 1..3) {
            spinnerList.add( getString(R.string.repair_quantity, i))
        }

        spinnerList.add(getString(R.string.repair_quantity_four))

        // 配列の準備
        val adapter = ArrayAdapter(hostActivity.applicationContext, R.layout.fragment_repair_info_spinner_item, spinnerList)

        adapter.setDropDownViewResource(R.layout.fragment_repair_info_spinner_dropdown_item)

        // Adapter に配列を設定
        binding.spinner.adapter = adapter

        // Restores the choice by matching the saved label text rather than an index, so the label
        // string saved by saveSpinnerSelection must equal an adapter entry.
        val defaultPosition = adapter.getPosition(model.repairQuantitySpinnerPosition)

        binding.spinner.setSelection(defaultPosition)
        adapter.notifyDataSetChanged()

        binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                saveSpinnerSelection()
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {
                // No Operation
            }
        }

        binding.spinner.setBackgroundResource(R.drawable.spinner_shape)
    }

    /**
     * Reveals slots one at a time: slot 2 needs a URI in slot 1, slot 3 needs slots 1 and 2, and
     * slot 4 needs all three. For example, imageUri = ["a", "b", "", ""] shows slots 2 and 3 and
     * hides slot 4. Slot 1's visibility is never changed here.
     */
    private fun updatePhotoVisibility() {
        val secondVisible = model.imageUri[0].isNotEmpty()
        binding.photoViewContent2.visibility = secondVisible.toVisibleOrGone()
        val thirdVisible = secondVisible && model.imageUri[1].isNotEmpty()
        binding.photoViewContent3.visibility = thirdVisible.toVisibleOrGone()
        binding.photoViewContent4.visibility =
            (thirdVisible && model.imageUri[2].isNotEmpty()).toVisibleOrGone()
    }

    /**
     * Treats the URI as a video when its display name ends in mp4 or its MIME type starts with
     * "video/". Only then is the duration label filled and shown; otherwise the label is hidden.
     */
    private fun showVideoDuration(videoUri: String, videoTextView: TextView) {
        // ContentResolverを使用してURIからファイル名を取得する
        val projection = arrayOf(MediaStore.Images.Media.DISPLAY_NAME)
        val cursor = hostActivity.contentResolver.query(videoUri.toUri(), projection, null, null, null)
        var fileName = ""
        cursor?.use { if (it.moveToFirst()) fileName = it.getString(0) }

        // ファイルの拡張子を取得し、動画かどうかをチェックする
        if (fileName.substringAfterLastDot() == "mp4" || hostActivity.contentResolver.getType(videoUri.toUri())?.startsWith("video/") == true) {

            val mediaMetadataRetriever = MediaMetadataRetriever()
            mediaMetadataRetriever.setDataSource(context, videoUri.toUri())

            // Video Time Total
            val time: Int = mediaMetadataRetriever.extractMetadata(
                MediaMetadataRetriever.METADATA_KEY_DURATION).requireValue().toInt()
            // The duration metadata is in milliseconds, and integer division drops the remainder,
            // so 75400 ms becomes 75 s.
            val timeInSeconds = time / 1000

            var hours: Int
            var minutes: Int
            var seconds: Int

            // `hours` holds the whole hours expressed in seconds, not an hour count. For 75 s that
            // gives 0, then minutes = 75 / 60 = 1 and seconds = 75 - 60 = 15.
            hours = timeInSeconds / 3600 * 3600
            minutes= (timeInSeconds - hours) / 60
            seconds= timeInSeconds - (hours + minutes * 60)

            // Only the minutes and the zero-padded seconds ("1" and "15" in the example) are
            // passed to the time format string.
            val videoTime = String.format(getString(R.string.time), minutes.toString(), String.format("%02d", seconds))

            videoTextView.text = videoTime

            videoTextView.visibility = View.VISIBLE

        } else {

            videoTextView.visibility = View.GONE

        }
    }

    /**
     * Called when all requested permissions are granted, or on resume once a first photo exists.
     */
    private fun enablePhotoViews() {
        binding.photoViewContent1.isEnabled = true
        binding.photoViewContent2.isEnabled = true
        binding.photoViewContent3.isEnabled = true
        binding.photoViewContent4.isEnabled = true
    }

    /**
     * Shows the loading frame, then subscribes on the main thread. autoDispose ties the request to
     * this fragment's lifecycle, so a result arriving after the scope ends is dropped. Also used
     * by the retry button.
     */
    private fun loadRepairCodes() {
        binding.frame.isVisible = true
        apiClient.fetchRepairCodeTables()
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(scope())
            .subscribeSuccessBy({ onRepairCodesLoaded(it) }, { onRepairCodesError(it) })
    }

    /**
     * Hands the tables to the activity, then shows the content and hides the loading frame and the
     * error view.
     */
    private fun onRepairCodesLoaded(repairCodeTables: RepairCodeTables) {
        (hostActivity as RepairInfoActivity).setCodeTable(repairCodeTables)
        binding.cardView.isVisible = true
        binding.scrollView.isVisible = true
        binding.frame.isVisible = false
        binding.includedLayout.root.isVisible = false
    }

    /**
     * Hides the content and the loading frame and shows the included error layout, whose action
     * button calls loadRepairCodes again.
     */
    private fun onRepairCodesError(throwable: Throwable) {

        binding.cardView.isVisible = false
        binding.scrollView.isVisible = false
        binding.frame.isVisible = false
        binding.includedLayout.root.isVisible = true

    }

    private fun onCloseClicked() {
        showExitDialog()
    }

    /**
     * Passes the tapped view's resource entry name (its id as named in the layout) as the
     * argument. Request type and hand-over open the same detail fragment class, so this name is
     * the only thing that tells them apart. The same holds for memo and phone.
     */
    private fun onRequestTypeClicked() {
        showFragment(RepairInfoDetailFragment4.newInstance(binding.requestGroupContent.resources.getResourceEntryName(binding.requestGroupContent.id)))
    }

    private fun onRepairProductsClicked() {
        showFragment(RepairInfoDetailFragment2.newInstance(binding.repairProductsContent.resources.getResourceEntryName(binding.repairProductsContent.id)))
    }

    private fun onRepairMemoClicked() {
        showFragment(RepairInfoDetailFragment.newInstance(binding.repairMemoContent.resources.getResourceEntryName(binding.repairMemoContent.id)))
    }

    private fun onHandOverClicked() {
        showFragment(RepairInfoDetailFragment4.newInstance(binding.handOverContent.resources.getResourceEntryName(binding.handOverContent.id)))
    }

    private fun onRepairAddressClicked() {
        showFragment(RepairInfoDetailAddressFragment.newInstance(binding.repairAddressContent.resources.getResourceEntryName(binding.repairAddressContent.id)))
    }

    private fun onRepairPhoneClicked() {
        showFragment(RepairInfoDetailFragment.newInstance(binding.repairPhoneNumberContent.resources.getResourceEntryName(binding.repairPhoneNumberContent.id)))
    }

    private fun onRetryClicked() {
        loadRepairCodes()
    }

    /**
     * Runs copyModels, buildRoute and addRouteFragment on the activity, in that order. The button
     * is only enabled when isFooterEnabled returned true at the last resume.
     */
    private fun onFooterClicked() {
        (hostActivity as RepairInfoActivity).apply {
            copyModels()

            buildRoute()
            addRouteFragment()
        }
    }

    private fun setupPhotoClicks() {
        setupPhotoClick(binding.photoViewContent1, 0)
        setupPhotoClick(binding.photoViewContent2, 1)
        setupPhotoClick(binding.photoViewContent3, 2)
        setupPhotoClick(binding.photoViewContent4, 3)
    }

    private fun setupPhotoClick(view: View, index: Int) {
        view.onClick { openPhoto(index, it) }
    }

    /**
     * Opens the image detail for slot index 0 to 3, tagged with this class's simple name rather
     * than the "RepairInfoDetail" tag used by showFragment below.
     */
    private fun openPhoto(index: Int, fragmentView: View) {
        (hostActivity as RepairInfoActivity).apply {
            showFragment(
                RepairInfoDetailImageFragment.newInstance(index),
                RepairInfoFragment::class.java.simpleName)
        }
    }

    /**
     * Each of the four slots gets a Glide load into its image view and a duration check for its
     * label. clearOnDetach clears the request when the view detaches.
     */
    private fun loadPhotos() {

        GlideApp.with(requireContext())
            .load(model.imageUri[0])
            .into(binding.imageTop)
            .clearOnDetach()

        showVideoDuration(model.imageUri[0],binding.videoTime1)

        GlideApp.with(requireContext())
            .load(model.imageUri[1])
            .into(binding.imageMiddle)
            .clearOnDetach()

        showVideoDuration(model.imageUri[1],binding.videoTime2)

        GlideApp.with(requireContext())
            .load(model.imageUri[2])
            .into(binding.imageBottom)
            .clearOnDetach()

        showVideoDuration(model.imageUri[2],binding.videoTime3)

        GlideApp.with(requireContext())
            .load(model.imageUri[3])
            .into(binding.imageEnd)
            .clearOnDetach()

        showVideoDuration(model.imageUri[3],binding.videoTime4)

    }

    private fun bindRepairInfo() {

        binding.run {

            requestGroupContent.apply { text = model.requestTypeText }

            handOverContent.apply { text = model.deliveryMethodText }

            repairProductsContent.apply { text = model.categoryName }

            // Memo and phone come from postModel, while the other rows use the display texts kept
            // in model.
            repairMemoContent.apply { text = postModel.conditionComment }

            repairPhoneNumberContent.apply { text = postModel.contactTel }

            // The address row is only overwritten when a postal code exists; otherwise it keeps
            // whatever text the layout gives it.
            if (postModel.returnInfo.postalCode != "") {

                repairAddressContent.apply {

                    text = postModel.returnInfo.toDisplayableOnlyAddress().toString()

                }

            }

        }

        setupRepairQuantitySpinner()

    }

    /**
     * Request type code 3 hides three layouts, and any other code shows them.
     */
    private fun updateRequestTypeVisibility() {
        val requestType3 = postModel.requestTypeCode == 3
        binding.layoutNine.visibility = (!requestType3).toVisibleOrGone()
        binding.layoutEleven.visibility = (!requestType3).toVisibleOrGone()
        binding.layoutSeven.visibility = (!requestType3).toVisibleOrGone()
    }

    /**
     * Returns false when both category and product codes are null. A conditionCount of null or any
     * non-zero value passes, but 0 blocks. After that, every contact and return field must be
     * non-empty or non-zero. For example, with conditionCount = null and all fields filled the
     * result is true, while conditionCount = 0 gives false.
     */
    private fun isFooterEnabled(): Boolean {
        val spinnerQuantity = postModel.conditionCount
        if (postModel.categoryCode == null && postModel.productCode == null) {
            return false
        }
        if (spinnerQuantity == null || spinnerQuantity != 0) {
            if (postModel.contactTel != "" &&
                postModel.deliveryMethodCode != 0 &&
                postModel.requestTypeCode != 0 &&
                postModel.conditionComment != "" &&
                postModel.returnInfo.address1 != "" &&
                postModel.returnInfo.firstName != "" &&
                postModel.returnInfo.lastName != "" &&
                postModel.returnInfo.postalCode != "" &&
                postModel.returnInfo.prefectureCode != 0 &&
                postModel.returnInfo.phoneNumber != "") {

                return true

            }
        }
        return false
    }

    /**
     * The positive button finishes the host activity. The negative button has no listener, so it
     * only dismisses the dialog.
     */
    private fun showExitDialog() {
        AlertDialog.Builder(hostActivity)
            .setTitle(R.string.confirm_exit_repair_info_title)
            .setMessage(R.string.confirm_exit_repair_info_message)
            .setPositiveButton(R.string.button_exit, ::onExitConfirmed)
            .setNegativeButton(R.string.button_cancel, null)
            .show()
    }

    private fun onExitConfirmed(dialog: DialogInterface, which: Int) {
        hostActivity.finish()
    }

    private fun showFragment(fragment: Fragment) {
        (hostActivity as RepairInfoActivity).showFragment(fragment, "RepairInfoDetail")
    }

    /**
     * Stores the label text, which setupRepairQuantitySpinner matches on restore, and the count as
     * position + 1, so the fourth entry gives 4.
     */
    private fun saveSpinnerSelection() {

        model.repairQuantitySpinnerPosition = binding.spinner.selectedItem.toString()

        postModel.conditionCount = binding.spinner.selectedItemPosition + 1
    }

    /**
     * Saves the scroll offset into the shared model, and onViewCreated restores it when the view
     * is recreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        model.repariInfoFragmentScrollY = binding.scrollView.scrollY
    }

    /**
     * If any permission is denied, a toast is shown and the photo views keep their current enabled
     * state.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (!PermissionResult(grantResults).isGrantedAll()) {
            showToast(this, R.string.error_denied_permission)
            return
        }
        enablePhotoViews()
    }

    /**
     * Recomputed on each resume so the photo slots and the footer follow whatever the shared
     * models hold at that point.
     */
    override fun onResume() {
        super.onResume()

        updatePhotoVisibility()

        binding.repairInfoFooterButton.isEnabled = isFooterEnabled()

        if (model.imageUri[0].isNotEmpty()) {

            enablePhotoViews()

        }

    }

    /**
     * The models are assigned first because binding, photo loading, visibility and scroll restore
     * all read them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        model = (hostActivity as RepairInfoActivity).model

        postModel = (hostActivity as RepairInfoActivity).postModel

        binding.appBarLayout.applyTopInset()
        binding.repairInfoInsetBuffer.applyBottomInset()
        bindRepairInfo()
        loadPhotos()
        setupPhotoClicks()
        updateRequestTypeVisibility()
        loadRepairCodes()

        (hostActivity as RepairInfoActivity).clearRoute()

        // Restores the offset saved in onDestroyView.
        binding.scrollView.scrollY = model.repariInfoFragmentScrollY
        binding.buttonClose.onClick { onCloseClicked() }
        binding.requestGroupContent.onClick { onRequestTypeClicked() }
        binding.repairProductsContent.onClick { onRepairProductsClicked() }
        binding.repairMemoContent.onClick { onRepairMemoClicked() }
        binding.handOverContent.onClick { onHandOverClicked() }
        binding.repairAddressContent.onClick { onRepairAddressClicked() }
        binding.repairPhoneNumberContent.onClick { onRepairPhoneClicked() }
        binding.includedLayout.errorView.setOnActionButtonClickListener { onRetryClicked() }
        binding.repairInfoFooterButton.onClick { onFooterClicked()  }

    }

    /**
     * The fragment takes no arguments, because all of its state comes from the host activity.
     */
    companion object Factory {

        fun create(): Fragment {

            return RepairInfoFragment()

        }
    }

}
