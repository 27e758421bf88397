/*
 * Lets the user attach one photo or video to a single slot of the host RepairInfoActivity's
 * model.imageUri array, with the slot chosen by the "arg_position" argument. While the source
 * dialog, permission launchers and capture launchers run, the candidate URI lives in
 * afterImageUri, and beforeImageUri keeps the previous candidate so that a cancelled capture can
 * be rolled back. Camera and video captures go to a FileProvider file whose path is kept in
 * imagePath, and on success they are copied into the shared MediaStore gallery. Nothing reaches
 * the model until the save or delete button is pressed, after which the activity pops back to
 * "RepairInfo".
 */
package jp.co.alvador.snowpeak.ui.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.ContentValues
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.databinding.FragmentRepairInfoDetailImageBinding
import jp.co.alvador.snowpeak.model.RepairInfo
import jp.co.alvador.snowpeak.model.glide.GlideApp
import jp.co.alvador.snowpeak.ui.activity.RepairInfoActivity
import jp.co.alvador.snowpeak.ui.activity.RepairVideoActivity
import app.api.SnowPeakApi2
import app.binding.viewBinding
import logging.ErrorLogger
import provider.PackageUriProvider
import app.util.ToolbarUtils
import app.util.requireValue
import app.util.substringAfterLastDot
import app.util.toVisibleOrGone
import app.view.setOnClick
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Must be hosted by RepairInfoActivity, because the model, back navigation and cancel all cast
 * activity to that type.
 */
class RepairInfoDetailImageFragment : HiltRepairInfoDetailImageFragment(R.layout.fragment_repair_info_detail_image) {

    @Inject
    lateinit var repository: SnowPeakApi2

    /**
     * Supplies the URI of the app-details settings screen, which the permission snackbar's action
     * opens.
     */
    @Inject
    lateinit var packageUriProvider: PackageUriProvider

    private val binding by viewBinding(FragmentRepairInfoDetailImageBinding::bind)

    /**
     * One-level undo: setPendingUri moves the previous candidate here, and promotePendingUri moves
     * it back when a capture is cancelled.
     */
    private var beforeImageUri: String = ""
    /**
     * The candidate shown in the preview. It starts as the model's stored value and reaches the
     * model only through saveImageUriToRecord; the save button is enabled whenever it differs from
     * the stored value.
     */
    private var afterImageUri: String = ""
    /**
     * Filesystem path of the last file made by createImageUri. insertMediaToGallery reads it after
     * the camera returns, so it is also kept in the saved instance state.
     */
    private var imagePath: String = ""
    /**
     * Kept so that an indefinite permission snackbar can be dismissed when the source dialog
     * reopens or the view is destroyed.
     */
    private var snackbar: Snackbar? = null

    /**
     * JvmName stops this private property's getter from clashing with Fragment.getActivity() on
     * the JVM; inside this class, activity means this lazy value.
     */
    @get:JvmName("getHostActivity")
    private val activity by lazy {
        requireActivity()
    }

    private val position by lazy {
        // Slot index into model.imageUri, set by newInstance; a missing argument reads as 0.
        requireArguments().getInt("arg_position")
    }

    private val model: RepairInfo by lazy {
        // Throws ClassCastException if the host is not RepairInfoActivity. The array belongs to
        // the activity's model, so writes to it are seen there.
        val activity = (activity as RepairInfoActivity)
        activity.model
    }

    /**
     * An empty result map, or one where every permission is granted, falls through to starting the
     * camera. Any denial shows a snackbar and stops.
     */
    private val imagePermissionLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { pairs: Map<String, Boolean> ->
        if (pairs.isNotEmpty() && pairs.any { !it.value }) {
            // Both helpers show the same snackbars, so the rationale check does not change what
            // the user sees.
            if (pairs.any { shouldShowRequestPermissionRationale(it.key) }) {
                showPermissionRationale(pairs)
            } else {
                showPermissionDenied(pairs)
            }
            return@registerForActivityResult
        }

        onPermissionGranted(MODE_IMAGE)
    }

    /**
     * Handled the same way as imagePermissionLauncher, except that a full grant starts video
     * capture.
     */
    private val videoPermissionLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { pairs: Map<String, Boolean> ->
        if (pairs.isNotEmpty() && pairs.any { !it.value }) {
            if (pairs.any { shouldShowRequestPermissionRationale(it.key) }) {
                showPermissionRationale(pairs)
            } else {
                showPermissionDenied(pairs)
            }
            return@registerForActivityResult
        }

        onPermissionGranted(MODE_VIDEO)
    }

    /**
     * TakePicture reports true when the camera wrote to the pending URI set by launchImageCapture.
     * On success the file is shown and copied to the gallery; on failure promotePendingUri puts
     * back the candidate that was showing before.
     */
    private val captureImageLauncher: ActivityResultLauncher<Uri> = registerForActivityResult(ActivityResultContracts.TakePicture()) {
        if (it) {
            updateMediaPreview()
            insertMediaToGallery(MediaType2.IMAGE)
        } else {
            promotePendingUri()
            updateMediaPreview()
        }

        // Example: with a stored value of "" a fresh capture URI gives true, while a cancelled
        // capture that restored "" gives false.
        binding.saveButton.isEnabled = afterImageUri != model.imageUri[position]
    }

    /**
     * Mirrors captureImageLauncher for CaptureVideo, copying the recorded file into the video
     * collection.
     */
    private val captureVideoLauncher: ActivityResultLauncher<Uri> = registerForActivityResult(ActivityResultContracts.CaptureVideo()) {
        if (it) {
            // 保存処理
            updateMediaPreview()
            insertMediaToGallery(MediaType2.VIDEO)
        } else {
            promotePendingUri()
            updateMediaPreview()
        }

        binding.saveButton.isEnabled = afterImageUri != model.imageUri[position]
    }

    /**
     * A null uri means the picker was dismissed; afterImageUri is left as it was and no undo entry
     * is pushed.
     */
    private val pickMediaLauncher: ActivityResultLauncher<PickVisualMediaRequest> = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        if (uri != null) {
            setPendingUri(uri.toString())
        }

        updateMediaPreview()

        binding.saveButton.isEnabled = afterImageUri != model.imageUri[position]
    }

    /**
     * Chooses the preview mode from the suffix of the display name and falls back to the
     * resolver's MIME type for other names. The flag passed to bindImage hides the play button
     * when true, so "jpg" hides it, "mp4" shows it, and any other name shows it only for a
     * "video/" type.
     */
    private fun updateMediaPreview() {
        // メディアのリソースによって画像と動画を切り替える
        when(queryDisplayName(afterImageUri)) {
            "jpg" -> {
                bindImage(videoFlg = true)
            }
            "mp4" -> {
                bindImage(videoFlg = false)
            }
            else -> {
                bindImage(videoFlg = activity.contentResolver.getType(Uri.parse(afterImageUri))?.startsWith("video/") != true)
            }
        }
    }

    /**
     * The delete and dialog icons appear only when a candidate exists. Glide loads afterImageUri
     * into the image view for photos and videos alike, and the play button opens
     * RepairVideoActivity with the candidate current at click time.
     */
    private fun bindImage(videoFlg: Boolean) {
        binding.imageDelete.visibility = afterImageUri.isNotEmpty().toVisibleOrGone()
        binding.imageDialog.visibility = afterImageUri.isNotEmpty().toVisibleOrGone()
        binding.video.visibility = videoFlg.not().toVisibleOrGone()
        binding.video.setOnClick {
            val intent = RepairVideoActivity.newIntent(activity, afterImageUri)
            startActivity(intent)
        }

        GlideApp.with(requireContext())
            .load(afterImageUri)
            .into(binding.image)
            .clearOnDetach()
    }

    private fun showImageSourceDialog() {
        // スナックバーが出ていると消す
        snackbar?.dismiss()
        snackbar = null

        // Matches the initial checked item 0 passed to setSingleChoiceItems, so pressing OK
        // without touching the list picks the camera.
        var checkedItemIndex = 0

        // ダイアログの選択項目のリスト
        val items = arrayOf<CharSequence>(getString(R.string.camera), getString(R.string.video), getString(R.string.choose_image_from_gallery))

        // アラートダイアログを作る
        AlertDialog.Builder(requireActivity())
            .setTitle(R.string.text_recording_app)
            .setSingleChoiceItems(items, 0) { dialog, which ->  // チェックリスト項目を選択された時のイベントリスナー
                checkedItemIndex = which
            }
            .setPositiveButton(R.string.ok) { _: DialogInterface?, _: Int ->

                // 必要な権限のリスト
                val permissions = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    // Below Android 10 (Q) a capture also needs WRITE_EXTERNAL_STORAGE; from Q on
                    // only CAMERA is requested.
                    listOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    )
                } else {
                    listOf(
                        Manifest.permission.CAMERA,
                    )
                }

                // 未許可の権限があればリクエストし、全て許可済みならそのまま起動する
                fun setPermissions(permissions: List<String>, mode: Int, launcher: ActivityResultLauncher<Array<String>>) {
                    // If any entry is missing, the whole list is requested and the launcher's
                    // callback later continues to onPermissionGranted. If all are held, the
                    // capture starts right away.
                    val granted = permissions.map {
                        ContextCompat.checkSelfPermission(requireContext(), it) == PackageManager.PERMISSION_GRANTED
                    }
                    if (granted.any { !it }) {
                        launcher.launch(permissions.toTypedArray())
                        return
                    }
                    onPermissionGranted(mode)
                }

                when (checkedItemIndex) {
                    0 -> {
                        setPermissions(permissions, MODE_IMAGE, imagePermissionLauncher)
                    }

                    1 -> {
                        setPermissions(permissions, MODE_VIDEO, videoPermissionLauncher)
                    }

                    // The gallery picker needs no runtime permission here, so it launches
                    // directly.
                    2 -> {
                        launchGalleryPicker()
                    }
                }
            }
            .setNegativeButton(R.string.cancel, null) // キャンセルボタン
            .show()
    }

    /**
     * Shown by the save button when checkPictureSize reports the slots as too large; the model is
     * then left unchanged.
     */
    private fun showOverSizeDialog() {
        // アラートダイアログを作る
        AlertDialog.Builder(requireActivity())
            .setTitle("")
            .setMessage(R.string.memory_full)
            .setPositiveButton(R.string.ok, null)
            .show()
    }

    /**
     * Adds up the bytes reported by available() across every slot, with this slot replaced by the
     * candidate and empty slots skipped. Returns true at or above 104857600; for example, files of
     * 60000000 and 50000000 bytes total 110000000, so saving is refused.
     */
    private fun checkPictureSize():Boolean {
        var size = 0
        // Works on a copy so the model stays untouched until the size check passes.
        val localFile = model.imageUri.copyOf()
        localFile[position] = afterImageUri

        localFile.forEach {

            val uri = Uri.parse(it)

            if (it == "") {
                return@forEach
            }

            // A null stream adds nothing to the total.
            val iStream = activity.contentResolver.openInputStream(uri)
            if(iStream != null) {
                iStream.use { stream ->
                    size += stream.available()
                }
            }
        }

        return 104857600 <= size
    }

    /**
     * CAMERA is checked first, so when both permissions are denied only the camera message
     * appears. A map with neither known permission denied shows nothing.
     */
    private fun showPermissionDenied(pairs: Map<String, Boolean>) {
        when {
            pairs[Manifest.permission.CAMERA] == false -> {
                showPermissionSnackbar(R.string.allow_camera_use_2)
            }
            pairs[Manifest.permission.WRITE_EXTERNAL_STORAGE] == false -> {
                showPermissionSnackbar(R.string.storage_permission_not_allowed)
            }
            else -> {
                return
            }
        }

    }

    private fun showPermissionRationale(pairs: Map<String, Boolean>) {
        when {
            pairs[Manifest.permission.CAMERA] == false -> {
                showPermissionSnackbar(R.string.allow_camera_use_2)
            }
            pairs[Manifest.permission.WRITE_EXTERNAL_STORAGE] == false -> {
                showPermissionSnackbar(R.string.storage_permission_not_allowed)
            }
            else -> {
                return
            }
        }

    }

    /**
     * Opens this app's page in the system settings, where the user can change permissions by hand.
     */
    private fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, this.packageUriProvider.packageUri())

        intent.addCategory(Intent.CATEGORY_DEFAULT)
        startActivity(intent)
    }

    /**
     * LENGTH_INDEFINITE keeps the message up until it is dismissed or its settings action is
     * tapped.
     */
    private fun showPermissionSnackbar(@StringRes messageResId: Int) {
        snackbar = Snackbar.make(binding.root, messageResId, Snackbar.LENGTH_INDEFINITE)
            .setTextColor(getThemeColor(R.color.on_primary))
            .setActionTextColor(getThemeColor(R.color.primary))
            .setBackgroundTint(getThemeColor(R.color.snackbar_background))
            .setAction(R.string.permission_setting) {
                openAppSettings()
            }

        snackbar?.show()
    }

    private fun getThemeColor(id: Int): Int {
        return ContextCompat.getColor(requireActivity(), id)
    }

    /**
     * Routes a granted mode to its capture; any other value does nothing.
     */
    private fun onPermissionGranted(mode: Int) {
        when(mode) {
            MODE_IMAGE -> {
                launchImageCapture()
            }
            MODE_VIDEO -> {
                launchVideoCapture()
            }
        }
    }

    private fun launchImageCapture() {
        val dateformat = SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.US)
        // The name starts with 4 - position, so slot 1 gives "3_", followed by a
        // yyyy_MM_dd_HH_mm_ss timestamp and ".jpg". Locale.US keeps the digits ASCII.
        val filename = (4 - position).toString()+ "_" + dateformat.format(Date()) + ".jpg"

        @SuppressLint("ServiceCast")
        val filePath = createImageUri(filename, MediaType2.IMAGE)

        // The capture target becomes the candidate before launch, and the old candidate is kept
        // for rollback if the camera is cancelled.
        setPendingUri(filePath)
        captureImageLauncher.launch(Uri.parse(filePath))
    }

    private fun launchVideoCapture() {
        val dateformat = SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.US)
        // Same naming as launchImageCapture, ending in ".mp4".
        val filename =(4 - position).toString()+ "_"  + dateformat.format(Date()) + ".mp4"

        @SuppressLint("ServiceCast")
        val filePath = createImageUri(filename, MediaType2.VIDEO)

        setPendingUri(filePath)
        captureVideoLauncher.launch(Uri.parse(filePath))
    }

    private fun launchGalleryPicker() {
        pickMediaLauncher.launch(PickVisualMediaRequest())
    }

    /**
     * Makes an empty file in the app's own external Pictures or Movies directory and records its
     * path in imagePath for the later gallery copy. It returns a FileProvider content URI for the
     * file, which the camera app writes to; the authority must match the FileProvider declared for
     * this app.
     */
    private fun createImageUri(fileName: String, type: MediaType2): String {
        //temporary file
        var outputDir: File? = null
        var pictureurl = ""

        when(type) {
            MediaType2.IMAGE -> {
                outputDir = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            }
            MediaType2.VIDEO -> {
                outputDir = requireContext().getExternalFilesDir(Environment.DIRECTORY_MOVIES)
            }
        }

        val outputFile = File(outputDir, fileName)

        // The file exists before the camera app opens its URI. If it already exists, this returns
        // false and the existing file is reused.
        outputFile.createNewFile()

        val fileuri: Uri = FileProvider.getUriForFile(
            activity,
            "jp.co.alvador.snowpeak.provider",
            outputFile
        )

        imagePath = outputFile.path

        //pictureuri
        pictureurl = fileuri.toString()

        return pictureurl
    }

    /**
     * Copies the captured file at imagePath into the shared MediaStore collection. From Q on, it
     * inserts a row with IS_PENDING 1 so the entry stays hidden, writes the bytes on
     * Dispatchers.IO in GlobalScope (which outlives this fragment), and resets IS_PENDING to 0 on
     * success. On failure the row is deleted and only IOException is swallowed. Before Q it
     * inserts a row whose DATA points at the file instead.
     */
    private fun insertMediaToGallery(mediaType: MediaType2) {
        val resolver = requireContext().contentResolver

        when(mediaType) {
            MediaType2.IMAGE -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // Bitmapに変換
                    val output = ImageDecoder.createSource(File(imagePath))
                    val bitmap = ImageDecoder.decodeBitmap(output)

                    // Uri生成
                    val contentValues = ContentValues().apply {
                        put(MediaStore.Images.Media.MIME_TYPE, mediaType.mimeType)
                        put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                        put(MediaStore.Images.Media.IS_PENDING, 1)
                    }
                    // If the insert returns null, the copy is skipped and the capture stays only
                    // in the app's files directory.
                    val uriImage: Uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues) ?: return

                    GlobalScope.launch(Dispatchers.IO) {
                        runCatching {
                            resolver.openOutputStream(uriImage).use { stream ->
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 95, stream.requireValue())
                            }
                        }.onSuccess {
                            // ギャラリーのUriに保存完了
                            contentValues.clear()
                            contentValues.put(MediaStore.Images.Media.IS_PENDING, 0)
                            resolver.update(uriImage, contentValues, null, null)
                        }.onFailure {
                            ErrorLogger.log(it)
                            // 不要ファイルはクリア
                            resolver.delete(uriImage, null, null)
                            // Any other error is rethrown inside the GlobalScope coroutine after
                            // the row is removed.
                            if (it !is IOException) {
                                throw it
                            }
                        }
                    }
                } else {
                    // DATA hands MediaStore the file path directly, so no bytes are copied on
                    // these older versions.
                    val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    val contentValues = ContentValues().apply {
                        put(MediaStore.Images.Media.MIME_TYPE, mediaType.mimeType)
                        put(MediaStore.Images.Media.DATA, imagePath)
                    }

                    resolver.insert(uri, contentValues)
                }
            }

            MediaType2.VIDEO -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // Uri生成
                    val contentValues = ContentValues().apply {
                        put(MediaStore.Video.Media.MIME_TYPE, mediaType.mimeType)
                        put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES)
                        put(MediaStore.Video.Media.IS_PENDING, 1)
                    }

                    val uriVideo = resolver.insert(MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), contentValues) ?: return

                    GlobalScope.launch(Dispatchers.IO) {
                        // If no descriptor is returned, nothing is copied and the inserted row
                        // keeps IS_PENDING 1.
                        resolver.openFileDescriptor(uriVideo, "w", null)?.use {
                            runCatching {
                                FileOutputStream(it.fileDescriptor).use { fileOutputStream ->
                                    FileInputStream(File(imagePath)).use { fileInputStream ->
                                        val buffer = ByteArray(8192)
                                        // Copies in 8192-byte chunks until read returns -1 at end
                                        // of file; a 20000-byte file takes reads of 8192, 8192 and
                                        // 3616 bytes.
                                        while (true) {
                                            val read = fileInputStream.read(buffer)
                                            if (read <= 0) {
                                                break
                                            }
                                            fileOutputStream.write(buffer, 0, read)
                                        }
                                    }
                                }
                            }.onSuccess {
                                // ギャラリーのUriに保存完了
                                contentValues.clear()
                                contentValues.put(MediaStore.Video.Media.IS_PENDING, 0)
                                resolver.update(uriVideo, contentValues, null, null)
                            }.onFailure {
                                ErrorLogger.log(it)
                                // 不要ファイルはクリア
                                resolver.delete(uriVideo, null, null)
                                if (it !is IOException) {
                                    throw it
                                }
                            }
                        }
                    }
                } else {
                    // As with images, older versions only register the existing file path.
                    val uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    val contentValues = ContentValues().apply {
                        put(MediaStore.Video.Media.MIME_TYPE, mediaType.mimeType)
                        put(MediaStore.Video.Media.DATA, imagePath)
                    }

                    resolver.insert(uri, contentValues)
                }
            }
        }
    }

    /**
     * Reads DISPLAY_NAME from the first row and returns it passed through substringAfterLastDot.
     * With no cursor or no rows, the name stays "" before that call.
     */
    private fun queryDisplayName(uri: String): String {
        val columns = arrayOf(
            MediaStore.MediaColumns.DISPLAY_NAME
        )
        activity.contentResolver.query(Uri.parse(uri), columns, null, null, null).use { cursor ->
            var name = ""

            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0)
            }

            return name.substringAfterLastDot()
        }
    }

    private fun saveImageUriToRecord() {
        model.imageUri[position] = afterImageUri
        // Sorting reorders the whole array, so the entry written here can move to another index.
        // Empty strings sort after any non-empty URI, so the filled slots come first (the captures' file names start
        // with 4 - position, so they keep their slots' order).
        model.imageUri.sortDescending()
    }

    /**
     * Pushes the new candidate and keeps the previous one as the single undo entry.
     */
    private fun setPendingUri(photoUri: String) {
        beforeImageUri = afterImageUri
        afterImageUri = photoUri
    }
    /**
     * Restores the previous candidate and clears the undo entry, so the undo depth is one.
     */
    private fun promotePendingUri() {
        afterImageUri = beforeImageUri
        beforeImageUri = ""
    }
    /**
     * The delete button empties this slot in the model at once, with no size check or
     * confirmation, then leaves the screen.
     */
    private fun cancelSave() {
        afterImageUri = ""
        beforeImageUri = ""
        saveImageUriToRecord()
        (activity as RepairInfoActivity).popBackStack("RepairInfo")
    }

    override fun onDestroyView() {
        snackbar?.dismiss()
        snackbar = null

        super.onDestroyView()
    }

    /**
     * Keeps the candidate, the undo entry and the file path across recreation, because capture
     * results can arrive after the fragment is rebuilt.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putString(KEY_BEFORE_IMAGE_URI, beforeImageUri)
        outState.putString(KEY_AFTER_IMAGE_URI, afterImageUri)
        outState.putString(IMAGE_PATH, imagePath)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ToolbarUtils.configure(binding.appBarLayout)

        // The stored value is the default; saved state, when present, overrides it.
        afterImageUri = model.imageUri[position]

        if (savedInstanceState != null) {
            afterImageUri = savedInstanceState.getString(KEY_AFTER_IMAGE_URI, "")
            beforeImageUri = savedInstanceState.getString(KEY_BEFORE_IMAGE_URI, "")
            imagePath = savedInstanceState.getString(IMAGE_PATH, "")
        }
        updateMediaPreview()

        binding.apply {
            buttonBack.setOnClick {
                (activity as RepairInfoActivity).popBackStack("RepairInfo")
            }
            imageDialog.setOnClick {
                showImageSourceDialog()
            }
            image.setOnClick {
                showImageSourceDialog()
            }
            saveButton.setOnClick {
                // The size limit is checked before anything is written to the model.
                if (checkPictureSize()) {
                    showOverSizeDialog()
                    return@setOnClick
                }
                saveImageUriToRecord()
                (activity as RepairInfoActivity).popBackStack("RepairInfo")
            }
            imageDelete.setOnClick {
                cancelSave()
            }
        }
    }

    /**
     * mimeType is written to the MediaStore MIME_TYPE column for each copy.
     */
    private enum class MediaType2(val mimeType: String){
        IMAGE("image/jpeg"),
        VIDEO("video/mp4")
    }

    companion object {
        /**
         * The only place "arg_position" is set; position must be a valid index into the host
         * model's imageUri array.
         */
        fun newInstance(position: Int): Fragment {
            return RepairInfoDetailImageFragment().apply {
                arguments = Bundle().apply {
                    putInt("arg_position", position)
                }
            }
        }

        private const val IMAGE_PATH = "IMAGE_PATH"
        /**
         * Only compared against each other in onPermissionGranted, to choose between photo and
         * video capture.
         */
        private const val MODE_IMAGE = 1000
        private const val MODE_VIDEO = 1001
        private const val KEY_BEFORE_IMAGE_URI = "KEY_BEFORE_IMAGE_URI"
        private const val KEY_AFTER_IMAGE_URI = "KEY_AFTER_IMAGE_URI"
    }
}
