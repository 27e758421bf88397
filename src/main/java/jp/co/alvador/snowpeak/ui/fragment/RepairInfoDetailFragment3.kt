/*
 * Shows a read-only summary of a repair request built from the three models shared by the host
 * RepairInfoActivity, then sends it once the user confirms. buildDetailItems turns repairInfo,
 * repairInfoPost and repairCodeTables into rows for RepairKarteDetailAdapter. On confirmation,
 * uploadImages copies attached jpg and mp4 files to the cache and builds multipart parts, with a
 * JPEG thumbnail for each video. uploadMedia then stores the returned file names in repairInfoPost
 * before submitRepairInfo posts it; with no parts the upload is skipped. Any failure restores the
 * form and is routed through ErrorResult to a dialog.
 */
package jp.co.alvador.snowpeak.ui.fragment

import app.ui.adapter.RepairKarteDetailAdapter
import app.ui.adapter.ViewFactory
import app.analytics.AnalyticsEvent
import android.app.AlertDialog
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.telephony.PhoneNumberUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.api.SnowPeakApi2
import autodispose2.AutoDispose.autoDisposable
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import app.ui.dialog.ErrorDialogFragment2
import extension.onClick
import app.ui.holder.ConsentViewHolder
import app.ui.holder.ImagesHolder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.api.error.RepairKarteRegistrationException
import jp.co.alvador.snowpeak.model.RepairInfo
import jp.co.alvador.snowpeak.model.api.RepairCodeTableString
import jp.co.alvador.snowpeak.model.api.RepairCodeTables
import jp.co.alvador.snowpeak.model.api.RepairInfoMediaDetail
import jp.co.alvador.snowpeak.model.api.RepairInfoPost
import jp.co.alvador.snowpeak.model.api.toDisplayableAddress
import jp.co.alvador.snowpeak.model.ui.ErrorDialogContent
import jp.co.alvador.snowpeak.ui.activity.RepairInfoActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.HttpException
import util.applyBottomInsets
import util.applyTopInsets
import app.util.requireValue
import app.util.subscribeCompletableBy
import app.util.subscribeSuccessBy
import app.util.substringAfterLastDot
import viewbinding.viewBinding
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * The host must be a RepairInfoActivity, because the lazy model properties and the back handlers
 * cast to it and would throw ClassCastException otherwise.
 */
class RepairInfoDetailFragment3 : HiltRepairInfoDetailFragment3(R.layout.fragment_repair_info_detail_last_check) , RepairInfoActivity.BackDispatchedListener {

    private val binding by viewBinding(LastCheckBindingInflater)

    @Inject lateinit var apiClient: SnowPeakApi2
    /**
     * Both factories are only passed through to RepairKarteDetailAdapter, for its image cells and
     * its button cells.
     */
    @Inject lateinit var imageViewHolderFactory: ViewFactory<ImagesHolder>
    @Inject lateinit var buttonViewHolderFactory: ViewFactory<ConsentViewHolder>
    @Inject lateinit var analyticsEvent: AnalyticsEvent

    /**
     * Lazy, so requireActivity runs on first use, after the fragment is attached, instead of at
     * construction.
     */
    private val hostActivity: FragmentActivity by lazy { requireActivity() }
    /**
     * These models belong to the activity and are shared, not copied: uploadMedia writes media
     * into repairInfoPost, and submitRepairInfo sends that same object.
     */
    private val repairInfo: RepairInfo by lazy { (hostActivity as RepairInfoActivity).model }
    private val repairCodeTables: RepairCodeTables by lazy { (hostActivity as RepairInfoActivity).codeTableModel }
    private val repairInfoPost: RepairInfoPost by lazy { (hostActivity as RepairInfoActivity).postModel }

    companion object {
        /**
         * Returns a new instance of this fragment with no arguments; it sets no title.
         */
        fun getTitleRes(): Fragment {
            return RepairInfoDetailFragment3()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-null saved state means the fragment is being recreated, so the view event is
        // logged only on first creation.
        if (savedInstanceState != null) return
        analyticsEvent.logViewRepairCheckInputInfo()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
        buildDetailItems()
        binding.nextButton.applyBottomInsets()
        // Nothing is sent until the user confirms in this dialog; choosing no just closes it.
        binding.nextButton.onClick {
            AlertDialog.Builder(hostActivity)
                .setTitle(R.string.dialog_title_submit_request)
                .setMessage(R.string.dialog_message_submit_request)
                .setPositiveButton(R.string.button_yes) { _, _ ->
                    binding.scrollView.visibility = View.GONE
                    // Hiding the form and bottom bar stops the next button from being tapped again
                    // while the upload runs; both error handlers make them visible again.
                    binding.bottomLayout.visibility = View.GONE
                    binding.loadingLayout.visibility = View.VISIBLE
                    uploadImages()
                }
                .setNegativeButton(R.string.button_no, null)
                .show()
        }
    }

    /**
     * Called by the activity on a system back press, and keeps the activity's route count in step
     * the same way as the toolbar back button in initViews.
     */
    override fun onBackDispatched() {
        val activity = hostActivity as RepairInfoActivity
        activity.decrementRouteCount()
    }

    /**
     * Posts repairInfoPost on an IO thread and handles the result on the main thread. AutoDispose
     * cancels the call at the lifecycle event that matches the state at subscription time; for
     * example, subscribing while resumed means it is disposed on pause.
     */
    private fun submitRepairInfo() {
        val disposable = apiClient.submitRepairInfo(repairInfoPost)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(autoDisposable<Any>(AndroidLifecycleScopeProvider.from(this)))

        disposable.subscribeCompletableBy(
            onComplete = {
                with(repairInfoPost) {
                    // The analytics event gets the product, category, request type and delivery
                    // method codes of the request that was just sent.
                    analyticsEvent.logViewRepairRequest(productCode, categoryCode, requestTypeCode, deliveryMethodCode)
                }
                val activity = hostActivity as RepairInfoActivity
                activity.showFragment(RepairCompleteFragment.newInstance("arg_complete"))
            },
            onError = {
                binding.scrollView.visibility = View.VISIBLE
                binding.bottomLayout.visibility = View.VISIBLE
                binding.loadingLayout.visibility = View.GONE
                showError(it)
            }
        )
    }

    /**
     * A null target is treated as empty, so the result is "" rather than null; for example
     * "10-20-30" with "." becomes "10.20.30".
     */
    private fun replaceDashes(target: String?, replace: String) = Regex("-").replace(target.orEmpty(), replace)

    /**
     * Keeps the aspect ratio and shrinks the longer side to 1400. For example, 2800x1400 has ratio
     * 2, so it becomes 1400 by 1400*(1400/2800) = 700. A square 2000x2000 has ratio 1 and takes
     * the else branch, giving 1400x1400.
     */
    private fun downscaleBitmap(image: Bitmap): Bitmap {
        val (width, height) = with(image) { width to height }
        val limit = 1400

        // When both sides are within the limit, the same Bitmap instance is returned unscaled.
        if (width <= limit && height <= limit) return image

        val aspectRatio = width.toFloat() / height

        return if (aspectRatio > 1) {
            Bitmap.createScaledBitmap(image, limit, (height * (limit / width.toFloat())).toInt(), true)
        } else {
            Bitmap.createScaledBitmap(image, (width * (limit / height.toFloat())).toInt(), limit, true)
        }
    }

    private fun initViews() {

        binding.appBarLayout.applyTopInsets()

        // Decrements the activity's route count before popping the back stack, so the count
        // matches the fragment shown after the pop.
        binding.buttonBack.onClick {

            val activity = hostActivity as RepairInfoActivity
            activity.decrementRouteCount()
            hostActivity.supportFragmentManager.popBackStack()
        }
    }

    private fun showErrorDialog(errorDialogContent: ErrorDialogContent) {
        // show() commits a transaction, which is not allowed after the state is saved, and the tag
        // check stops a second error dialog from stacking on the first.
        if (isStateSaved || isDialogShowing()) return
        ErrorDialogFragment2.newInstance(errorDialogContent)
            .show(parentFragmentManager, ErrorDialogFragment2.TAG)
    }

    /**
     * Used for registration errors, whose text comes from the server, so the message is a plain
     * string and not a resource.
     */
    private fun showMessageDialog(message: String) {
        AlertDialog.Builder(activity)
            .setTitle(R.string.dialog_title_error)
            .setMessage(message)
            .setPositiveButton(R.string.button_yes, null)
            .show()
    }

    private fun getDeliveryMethodCode2() = repairInfoPost.deliveryMethodCode

    private fun hasPurchaseHistory() = repairInfo.purchaseHistory

    private fun getRequestTypeCode2() = repairInfoPost.requestTypeCode


    /**
     * Encodes at JPEG quality 90 entirely in memory, and the byte array is read before use closes
     * the stream.
     */
    private fun compressToJpeg(bitmap: Bitmap): ByteArray {
        return ByteArrayOutputStream().use { stream ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream)
            stream.flush()
            stream.toByteArray()
        }
    }

    /**
     * The result follows the table's order, not the order of target, and codes missing from the
     * table are dropped. For example, with target [2, 1] and table entries 1 "A" and 2 "B", the
     * result is "A, B"; with no match it is "".
     */
    private fun joinAccessoryNames(target: List<Int>): String =
        repairCodeTables.accessoryTable
            .filter { it.code in target }
            .joinToString(", ") { it.name }

    /**
     * Returns "" when code is null or no entry matches.
     */
    private fun findTableName(table: List<RepairCodeTableString>, code: String?) =
        table.find { it.code == code }?.name.orEmpty()

    /**
     * The condition table has two levels, and only the child entries are matched, so a parent's
     * code in target adds nothing.
     */
    private fun joinConditionNames(target: List<Int>?): String {
        if (target == null) return ""
        return repairCodeTables.conditionTable
            .flatMap { it.children }
            .filter { it.code in target }
            .joinToString(", ") { it.name }
    }

    /**
     * Returns "" for a null code or a code that is not in the table.
     */
    private fun usageNumName(target: Int?) =
        repairCodeTables.usageNumTable
            .find { it.code == target }
            ?.name.orEmpty()

    /**
     * Registration errors show the server text and resource errors show the titled error dialog.
     * Anything unmapped is rethrown from the error callback instead of being shown.
     */
    private fun showError(throwable: Throwable) {
        when (val error = ErrorResult.ErrorMapper.toError(throwable)) {
            is ErrorResult.RegistrationError ->
                showMessageDialog(error.errorMessage)
            is ErrorResult.ResourceError ->
                showErrorDialog(ErrorDialogContent(error.messageRes, error.titleRes))
            is ErrorResult.UnknownError->
                throw throwable
        }
    }

    /**
     * On success the old media list is replaced by a new one holding the server's filename,
     * original name and thumbnail name for each file, in response order. This must happen before
     * submitRepairInfo, because the submit sends repairInfoPost as it stands.
     */
    private fun uploadMedia(requestParams: List<MultipartBody.Part>) {
        val disposable = apiClient.uploadRepairInfoMedia(requestParams)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(autoDisposable(AndroidLifecycleScopeProvider.from(this)))

        disposable.subscribeSuccessBy(
            onSuccess = { result ->
                repairInfoPost.media = arrayListOf()
                result.media.forEach {
                    repairInfoPost.media?.add(
                        RepairInfoMediaDetail(
                            it.filename,
                            it.originalFilename,
                            it.thumbnailFilename
                        )
                    )
                }
                binding.loadingText.setText(R.string.now_loading_submit_process)
                submitRepairInfo()
            },
            onError = {
                binding.scrollView.visibility = View.VISIBLE
                binding.bottomLayout.visibility = View.VISIBLE
                binding.loadingLayout.visibility = View.GONE
                showError(it)
            },
        )
    }

    /**
     * Looks the dialog up by tag in parentFragmentManager, the same manager that showErrorDialog
     * uses to show it.
     */
    private fun isDialogShowing(): Boolean {
        val tag = ErrorDialogFragment2.TAG
        return parentFragmentManager.findFragmentByTag(tag) != null
    }

    /**
     * Rows appear in the order they are appended. Request type 3 leaves out the purchase, usage,
     * condition, image, next-use, comment and count rows, and only type 1 adds the procedure row.
     * Delivery method 2 adds the store row, and method 3 adds the collection rows.
     */
    private fun buildDetailItems() {

        val itemData = mutableListOf<RepairKarteDetailEntryFragment.ListItem>()
        with (repairInfo) {
            itemData += RepairKarteDetailEntryFragment.ListItem.TextItem(
                    key = getString(R.string.repair_detail_request_type_label),
                    value = requestTypeText
            )
        }
        with (repairInfo) {
            itemData += RepairKarteDetailEntryFragment.ListItem.TextItem(
                    key = getString(R.string.repair_detail_deliver_method_label),
                    value = deliveryMethodText
            )
        }

        if (getDeliveryMethodCode2() == 2) {
            // The store row is left out when no store name was set.
            repairInfo.bringInStoreName?.let {
                itemData += RepairKarteDetailEntryFragment.ListItem.TextItem(
                    key = getString(R.string.repair_detail_brough_in_store_label),
                    value = it
                )
            }
        }

       if (getDeliveryMethodCode2() == 3) {

            // Joins the collection date, with its dashes turned into dots, and the label of the
            // chosen time slot, separated by a space. With no collectInfo, or a time code that is
            // not in the table, the missing part is "".
            val collectDate = "${replaceDashes(repairInfoPost.collectInfo?.collectOn, ".")} ${findTableName(repairCodeTables.collectHopeHoursTable, repairInfoPost.collectInfo?.collectTime)}"
            
            itemData += RepairKarteDetailEntryFragment.ListItem.TextItem(
                key = getString(R.string.repair_detail_collect_at_label),
                value = collectDate
            )

            repairInfoPost.collectInfo?.also { address ->
                itemData += RepairKarteDetailEntryFragment.ListItem.TextItem(
                    key = getString(R.string.repair_detail_collect_address_label),
                    value = address.toDisplayableAddress().toString()
                )
            }
        }

        // Only the label differs: a null productCode picks the "other" label, and both rows show
        // categoryName.
        if (repairInfoPost.productCode == null) {
            itemData += RepairKarteDetailEntryFragment.ListItem.TextItem(
                key = getString(R.string.repair_detail_target_label_other),
                value = repairInfo.categoryName
            )
        } else {
            itemData += RepairKarteDetailEntryFragment.ListItem.TextItem(
                key = getString(R.string.repair_detail_target_label_product),
                value = repairInfo.categoryName
            )
        }

        if (repairInfoPost.accessory.isNotEmpty()) {
            // Free text goes after the selected names, so names "A, B" plus the text "C" show "A,
            // B, C". With neither set, no accessory row is added.
            val accessoryText = if (repairInfoPost.accessoryText.isNotEmpty()) ", ${repairInfoPost.accessoryText}" else ""
            itemData += RepairKarteDetailEntryFragment.ListItem.TextItem(
                key = getString(R.string.repair_detail_accessory_label),
                value = "${joinAccessoryNames(repairInfoPost.accessory)}$accessoryText"
            )
        } else if (repairInfoPost.accessoryText.isNotEmpty()) {
            itemData += RepairKarteDetailEntryFragment.ListItem.TextItem(
                key = getString(R.string.repair_detail_accessory_label),
                value = repairInfoPost.accessoryText
            )
        }

        if (getRequestTypeCode2() != 3) {
            if (hasPurchaseHistory()) {
                val purchaseOn = repairInfoPost.purchaseOn
                // Drops the last three characters, so a value shaped like YYYY-MM-DD keeps only
                // its year and month before the dashes are replaced and the trailer is added. A
                // non-null value shorter than three characters throws.
                val purchaseDateWithoutDay = purchaseOn?.substring(0, purchaseOn.length - 3)
                itemData += RepairKarteDetailEntryFragment.ListItem.TextItem(
                    key = getString(R.string.repair_detail_purchased_on_label),
                    value = "${replaceDashes(purchaseDateWithoutDay, getString(R.string.purchased_on_text))}${getString(R.string.purchased_on_text_trailer)}"
                )
            } else {
                // Without a purchase history, position 1 shows the entered date like the branch
                // above, and any other position shows the not_display text.
                if (repairInfo.purchasedOnPosition == 1) {
                    val purchaseOn = repairInfoPost.purchaseOn
                    val purchaseDateWithoutDay = purchaseOn?.substring(0, purchaseOn.length - 3)
                    itemData += RepairKarteDetailEntryFragment.ListItem.TextItem(
                        key = getString(R.string.repair_detail_purchased_on_label),
                        value = "${replaceDashes(purchaseDateWithoutDay, getString(R.string.purchased_on_text))}${getString(R.string.purchased_on_text_trailer)}"
                    )
                } else {
                    itemData += RepairKarteDetailEntryFragment.ListItem.TextItem(
                        key = getString(R.string.repair_detail_purchased_on_label),
                        value = getString(R.string.not_display)
                    )
                }
            }
        }

        if (getRequestTypeCode2() != 3) {
            itemData += RepairKarteDetailEntryFragment.ListItem.TextItem(
                key = getString(R.string.repair_detail_usage_num_label),
                value = usageNumName(repairInfoPost.usageNumCode)
            )
        }

        if (getRequestTypeCode2() != 3) {
            itemData += RepairKarteDetailEntryFragment.ListItem.TextItem(
                key = getString(R.string.repair_detail_condition_label),
                value = joinConditionNames(repairInfoPost.conditionCode)
            )
        }

        if (getRequestTypeCode2() != 3) {
            // Only the first image slot is checked, so the image row appears only when slot 0
            // holds a URI.
            if (repairInfo.imageUri[0].isNotEmpty()) {
                itemData += RepairKarteDetailEntryFragment.ListItem.LocalImageItem(
                    key = getString(R.string.repair_detail_select_image_choice_label),
                    value = repairInfo.imageUri
                )
            }
        }

        // The return address row is added for every request type.
        itemData += RepairKarteDetailEntryFragment.ListItem.TextItem(
            key = getString(R.string.repair_detail_return_address_label),
            value = repairInfoPost.returnInfo.toDisplayableAddress().toString()
        )

        if (getRequestTypeCode2() != 3) {
            // Position 1 shows the next-use date with dots, and any other position shows the
            // not_know text.
            if (repairInfo.nextUseOnPosition == 1) {
                itemData += RepairKarteDetailEntryFragment.ListItem.TextItem(
                    key = getString(R.string.repair_detail_next_use_on_label),
                    value = replaceDashes(repairInfoPost.nextUseOn, ".")
                )
            } else {
                itemData += RepairKarteDetailEntryFragment.ListItem.TextItem(
                    key = getString(R.string.repair_detail_next_use_on_label),
                    value = getString(R.string.not_know)
                )
            }
        }

        if (getRequestTypeCode2() == 1) {
            // Position 1 puts the allowance into the procedure text, and any other position shows
            // not_repair_cost.
            if (repairInfo.procedurePosition == 1) {
                itemData += RepairKarteDetailEntryFragment.ListItem.TextItem(
                    key = getString(R.string.repair_detail_procedure_title),
                    value = getString(R.string.repair_detail_procedure_text, repairInfoPost.allowance)
                )
            } else {
                itemData += RepairKarteDetailEntryFragment.ListItem.TextItem(
                    key = getString(R.string.repair_detail_procedure_title),
                    value = getString(R.string.not_repair_cost)
                )
            }
        }

        // Formats the number using the rules for Japan.
        itemData += RepairKarteDetailEntryFragment.ListItem.TextItem(
            key = getString(R.string.repair_detail_contact_tel_label),
            value = PhoneNumberUtils.formatNumber(repairInfoPost.contactTel, "JP")
        )

        if (getRequestTypeCode2() != 3) {
            repairInfoPost.conditionComment?.let {
                itemData += RepairKarteDetailEntryFragment.ListItem.TextItem(
                    key = getString(R.string.repair_detail_condition_comment_label),
                    value = it
                )
            }
        }

        if (getRequestTypeCode2() != 3) {
            // checkNotNull throws IllegalStateException if conditionCount is null. Counts of 4 or
            // more take the "over" suffix, so 5 shows "5" plus condition_count_over, while 3 shows
            // "3" plus condition_count_until.
            if (checkNotNull(repairInfoPost.conditionCount) >= 4) {
                itemData += RepairKarteDetailEntryFragment.ListItem.TextItem(
                    key = getString(R.string.repair_detail_condition_count_label),
                    value = "${repairInfoPost.conditionCount}${getString(R.string.condition_count_over)}"
                )
            } else {
                itemData += RepairKarteDetailEntryFragment.ListItem.TextItem(
                    key = getString(R.string.repair_detail_condition_count_label),
                    value = "${repairInfoPost.conditionCount}${getString(R.string.condition_count_until)}"
                )
            }
        }

        binding.recyclerView.also { view ->
            view.visibility = View.VISIBLE
            view.isNestedScrollingEnabled = false
            // The adapter gets the finished list once, together with click actions tied to this
            // fragment and the analytics logger.
            val actions = RepairKarteDetailAdapter.Actions.FACTORY.create(this, analyticsEvent)

            view.adapter = RepairKarteDetailAdapter(
                cellModels = itemData,
                imageHolderFactory = imageViewHolderFactory,
                buttonHolderFactory = buttonViewHolderFactory,
                actions = actions
            )
        }

    }

    /**
     * Writes to output<count>.jpg in the cache directory and overwrites an earlier file with the
     * same count. If openInputStream returns null, the copy is skipped and an empty file is
     * returned.
     */
    private fun copyImageToFile(uri: Uri, count: Int): File {
        val inputStream = hostActivity.contentResolver.openInputStream(uri)
        val outputFile = File(hostActivity.cacheDir, "output${count}.jpg")
        val outputStream = FileOutputStream(outputFile)

        inputStream.use { input ->
            outputStream.use { output ->
                input?.copyTo(output)
            }
        }

        return outputFile
    }

    /**
     * Same as copyImageToFile, but writes output<count>.mp4, so an image and a video with the same
     * count do not overwrite each other.
     */
    private fun copyVideoToFile(uri: Uri, count: Int): File {
        val inputStream = hostActivity.contentResolver.openInputStream(uri)
        val outputFile = File(hostActivity.cacheDir, "output${count}.mp4")
        val outputStream = FileOutputStream(outputFile)

        inputStream.use { input ->
            outputStream.use { output ->
                input?.copyTo(output)
            }
        }

        return outputFile
    }
    
    /**
     * All parts are built on the calling thread, the main thread in the confirm dialog, before any
     * network call starts.
     */
    private fun uploadImages() {

        val request = mutableListOf<MultipartBody.Part>()

        if (getRequestTypeCode2() != 3) {
            // Keeps the last resolved name when a later query returns no row
            var displayName = ""
            repairInfo.imageUri.forEachIndexed { index, uriText ->

                if (uriText.isNotEmpty()) {

                    // Only DISPLAY_NAME is requested, so it is column 0 of the cursor.
                    hostActivity.contentResolver.query(Uri.parse(uriText), arrayOf(MediaStore.Images.Media.DISPLAY_NAME), null, null, null)?.use { cursor ->
                        if (cursor.moveToFirst()) {
                            val nameColumn = 0
                            displayName = cursor.getString(nameColumn)
                        }
                    }

                    // Only the exact strings "jpg" and "mp4" are uploaded, and the comparison is
                    // case-sensitive, so files such as "jpeg", "JPG" or "png" are skipped.
                    val extension= displayName.substringAfterLastDot()
                    if (extension == "jpg") {

                        val body = copyImageToFile(Uri.parse(uriText), index + 1).asRequestBody("image/jpeg".toMediaType())

                        // Part numbers come from the slot index and not from the count of parts,
                        // so they keep their slot even when earlier slots are empty: index 2
                        // always becomes "media3".
                        val fieldName = "media${index + 1}"
                        val part = MultipartBody.Part.createFormData(fieldName, "media${index + 1}.$extension", body)

                        request += part

                    } else if (extension == "mp4") {

                        val body = copyVideoToFile(Uri.parse(uriText), index + 1).asRequestBody("video/mp4".toMediaType())
                        val fieldName = "media${index + 1}"
                        val part = MultipartBody.Part.createFormData(fieldName, "media${index + 1}.$extension", body)

                        request += part

                        // thumbnail

                        val mediaMetadataRetriever = MediaMetadataRetriever()
                        // A frame from the same video URI becomes the thumbnail. It is downscaled
                        // to at most 1400 px, compressed to JPEG in memory, and sent as thumbnailN
                        // with the file name mediaN.jpg.
                        mediaMetadataRetriever.setDataSource(context, Uri.parse(uriText))
                        val thumbnail: Bitmap = mediaMetadataRetriever.frameAtTime.requireValue()

                        val body2 = compressToJpeg(downscaleBitmap(thumbnail)).toRequestBody("image/jpeg".toMediaType())

                        val fieldName2 = "thumbnail${index + 1}"
                        val part2 = MultipartBody.Part.createFormData(fieldName2, "media${index + 1}.jpg", body2)

                        request += part2

                    }

                }
            }

        }

        // With no parts, because of request type 3 or no jpg/mp4 files, the upload step is skipped
        // and the request is submitted directly.
        if (request.isEmpty()) {
            binding.loadingText.setText(R.string.now_loading_submit_process)
            submitRepairInfo()
        } else {
            binding.loadingText.setText(R.string.now_loading_upload_media_process)
            uploadMedia(request)
        }

    }

    /**
     * Sorts failures into the three ways showError handles them: server text, a titled resource
     * dialog, or rethrow.
     */
    private sealed class ErrorResult {

        companion object ErrorMapper {
            /**
             * Checks run in order, so a registration exception is mapped first. An HttpException
             * goes through fromStatusCode, and any other IOException counts as a network error.
             */
            fun toError(throwable: Throwable): ErrorResult {
                if (throwable is RepairKarteRegistrationException) {
                    // Each detail's errorDetail becomes one line of the message dialog.
                    return RegistrationError(throwable.details.joinToString("\n") { it.errorDetail })
                }
                if (throwable is HttpException) {
                    return fromStatusCode(throwable.code())
                }
                if (throwable is IOException) {
                    return ResourceError.NetworkError
                }
                return UnknownError
            }

            /**
             * Only status 500 maps to ServerError, so 500 gives the server dialog, while 404 or
             * 503 gives UnknownError and is rethrown.
             */
            fun fromStatusCode(errorCode: Int): ErrorResult {
                if (errorCode == 500) {
                    return ResourceError.ServerError
                }
                return UnknownError
            }
        }

        /**
         * Holds string resource IDs, which showError passes to ErrorDialogContent with the message
         * first and the title second.
         */
        sealed class ResourceError : ErrorResult() {
            abstract val titleRes: Int
            abstract val messageRes: Int

            object NetworkError : ResourceError() {
                override val messageRes = R.string.network_error_message
                override val titleRes = R.string.network_error_title
            }

            object ServerError : ResourceError() {
                override val messageRes = R.string.server_error_message
                override val titleRes = R.string.server_error_title
            }
        }

        /**
         * Holds the server's detail text, already joined with newlines.
         */
        data class RegistrationError(val errorMessage: String) : ErrorResult()

        /**
         * Marks a failure that showError rethrows instead of showing.
         */
        object UnknownError : ErrorResult()
    }


}
