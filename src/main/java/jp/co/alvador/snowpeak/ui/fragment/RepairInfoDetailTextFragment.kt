/*
 * Lets the user edit one text value of a shared repair post: either a condition comment of up to
 * 200 characters, or a contact phone number of up to 13 digits and hyphens with an e-mail contact
 * check box. onViewCreated reads the info name from the arguments, and applyInfoType fills the
 * field from postModel and wires the save button. onTextChanged keeps the button enabled only
 * while the field holds text. Saving the comment writes it straight into postModel after a
 * surrogate check, while saving the phone number goes through submitRepairFormat on an IO thread
 * and stores the result on the main thread. Every completed save returns with
 * popBackStack("RepairInfo") on the host, which must be a RepairInfoActivity.
 */
package jp.co.alvador.snowpeak.ui.fragment

import app.ui.adapter.RepairInfoDetailAdapter
import android.app.AlertDialog
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.api.SnowPeakApi2
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import delegate.viewBinding
import extension.onClick
import extension.placeCursor
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import jp.co.alvador.snowpeak.databinding.FragmentRepairInfoDetailTextBinding
import jp.co.alvador.snowpeak.model.api.RepairFormatPost
import jp.co.alvador.snowpeak.model.api.RepairInfoPost
import jp.co.alvador.snowpeak.model.api.RepairKarteRegisterDetail
import jp.co.alvador.snowpeak.ui.activity.RepairInfoActivity
import logging.ErrorLogger
import app.util.hasSurrogate
import util.flattenAppBar
import app.util.isNullOrFalse
import app.util.subscribeSuccessBy
import javax.inject.Inject

class RepairInfoDetailTextFragment : BaseFragment(), TextWatcher {

    /** The repair post data shared with [RepairInfoActivity]. */
    private lateinit var postModel: RepairInfoPost

    /** The request sent to the API to format the phone number. */
    private lateinit var formatModel: RepairFormatPost

    /**
     * Injected client that submitFormat calls, so it must be set before the save button is tapped
     * on the phone screen.
     */
    @Inject
    lateinit var apiClient: SnowPeakApi2

    private var disposables: RepairInfoDetailAdapter? = null

    /**
     * Cached host activity; each cast of it to RepairInfoActivity throws ClassCastException if the
     * fragment sits in any other activity.
     */
    private val activityLazy: FragmentActivity by lazy { requireActivity() }

    private val binding: FragmentRepairInfoDetailTextBinding by viewBinding(FragmentRepairInfoDetailTextBinding::bind)

    /**
     * Clears the focus of the text field once the soft keyboard has been closed.
     */
    private val layoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {

        // Holds the keyboard state from the previous layout pass, so focus is cleared only on an
        // open-to-closed change.
        private var wasOpen = false

        override fun onGlobalLayout() {
            // Skips layout passes that arrive while the fragment has no view, since binding and
            // requireActivity below need one.
            if (view == null) return

            val activity: FragmentActivity = requireActivity()
            val isOpen: Boolean = isKeyboardOpen(activity)
            // For example, a pass reporting open followed by one reporting closed clears focus
            // once, while two closed passes in a row do nothing.
            if (wasOpen && !isOpen) binding.editTextView.clearFocus()
            wasOpen = isOpen
        }
    }

    /**
     * The kind of value edited on this screen: the repair memo or the contact phone number.
     */
    enum class InfoType {

        /**
         * The order matters: applyInfoType indexes values() by ordinal, so INFO01 serves index 0
         * (memo) and INFO02 serves index 1 (phone number).
         */
        INFO01,
        INFO02;

        @get:StringRes
        val titleRes: Int
            get() = when (this) {
                INFO01 -> 2131952150
                INFO02 -> 2131952153
            }

        @get:StringRes
        val hintRes: Int
            get() = when (this) {
                INFO01 -> 2131952151
                INFO02 -> 2131952154
            }

        @get:StringRes
        val footerTextRes: Int
            get() = when (this) {
                INFO01 -> 2131952152
                INFO02 -> 2131952155
            }
    }

    /**
     * An empty string disables the button, so neither an empty memo nor an empty number can be
     * saved.
     */
    private fun updateSaveButtonState(inputStr: String) {
        binding.saveButton.isEnabled = inputStr.isNotEmpty()
    }

    /**
     * Sets up the screen for the memo (0) or the contact phone number (1).
     */
    private fun applyInfoType(i1: Int) {
        // Load the info type texts and hint.
        binding.footerText.text = getString(InfoType.values()[i1].footerTextRes)
        binding.titleView.text = getString(InfoType.values()[i1].titleRes)
        binding.editTextView.setHint(InfoType.values()[i1].hintRes)
        // Any index other than 0 or 1 has already failed at values()[i1] above with an
        // out-of-bounds exception.
        if (i1 == 0) {
            // Set the memo information properties.
            binding.editTextView.setText(postModel.conditionComment)
            // Input past 200 characters is dropped by the filter.
            binding.editTextView.filters = arrayOf(InputFilter.LengthFilter(200))
            binding.requestContactEmail.visibility = View.GONE // Hide the contact e-mail option.
        } else if (i1 == 1) {
            // Set the phone number information properties.
            binding.editTextView.setText(postModel.contactTel)
            // A number such as "090-1234-5678" fills the 13-character limit exactly.
            binding.editTextView.filters = arrayOf(InputFilter.LengthFilter(13))
            binding.editTextView.inputType = InputType.TYPE_CLASS_PHONE
            // Restricts typed characters to the ten digits and the hyphen.
            binding.editTextView.keyListener = DigitsKeyListener.getInstance("0123456789-")
            binding.requestContactEmail.visibility = View.VISIBLE
            // Tapping the whole row toggles the check box.
            binding.requestContactEmail.onClick {
                binding.requestContactEmailCheckBox.isChecked = !binding.requestContactEmailCheckBox.isChecked
            }
            // Set the contact e-mail check box state.
            binding.requestContactEmailCheckBox.isChecked = !postModel.requestContactEmail.isNullOrFalse()
        }
        // The save action gets the same index, so it matches the field set up above.
        bindSaveButton(i1)
    }

    private fun bindSaveButton(i1: Int) {
        binding.saveButton.onClick {
            if (i1 == 0) {
                // When the text has surrogate characters, a dialog is shown and both postModel and
                // the screen are left as they are.
                val hasSurrogate: Boolean = binding.editTextView.text.toString().hasSurrogate()
                if (hasSurrogate) {
                    // Text with surrogate characters cannot be saved.
                    AlertDialog.Builder(activity)
                        .setTitle(getString(2131952252))
                        .setMessage(getString(2131952251))
                        .setPositiveButton(2131952052, null).show()
                } else {
                    // Written into the shared postModel before popping back, so the activity sees
                    // the new comment.
                    postModel.conditionComment = binding.editTextView.text.toString()
                    (activityLazy as RepairInfoActivity).popBackStack("RepairInfo")
                }
            } else if (i1 == 1) {
                // The phone number is formatted by the API before it is saved.
                submitFormat()
            }
        }
    }

    private fun setupToolbar() {
        binding.appBar.flattenAppBar()
        // Leaves through the logo without saving, so any edit not yet saved never reaches
        // postModel.
        binding.logoView.onClick { (activityLazy as RepairInfoActivity).popBackStack("RepairInfo") }
    }

    /**
     * Sends the entered phone number to the API for formatting and stores the result.
     */
    private fun submitFormat() {
        // The raw field text is sent with a null second value, and the request is kept in
        // formatModel.
        formatModel = RepairFormatPost(binding.editTextView.text.toString(), null)
        apiClient.submitRepairFormat(formatModel)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribeSuccessBy({
                val errors: List<RepairKarteRegisterDetail>? = it.errors
                // Only a null errors list counts as success; any non-null list, even an empty one,
                // shows the dialog and keeps the user on this screen.
                if (errors == null) {
                    // The formatting succeeded.
                    postModel.contactTel = (it.phoneNumber ?: error("'phoneNumber' must be non-null when no errors are returned."))
                    // The check box state is stored only together with the number, never on its
                    // own.
                    postModel.requestContactEmail = binding.requestContactEmailCheckBox.isChecked
                    (activityLazy as RepairInfoActivity).popBackStack("RepairInfo")
                } else {
                    // Show the error dialog.
                    AlertDialog.Builder(activity)
                        .setTitle(2131952184)
                        .setMessage(2131952183)
                        .setPositiveButton(2131952052, null).show()
                }
            }
            ) {
                // On failure the phone number is kept as entered.
                postModel.contactTel = (binding.editTextView.text.toString())
                // On a request failure, both the raw number and the check box state are saved and
                // the screen still closes.
                postModel.requestContactEmail = binding.requestContactEmailCheckBox.isChecked
                (activityLazy as RepairInfoActivity).popBackStack("RepairInfo")
                // Logged after navigation has already been requested.
                ErrorLogger.log(it)
            }
    }

    override fun afterTextChanged(s: Editable) {
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        disposables = RepairInfoDetailAdapter()
    }

    override fun onCreateView( inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle? ): View {
        // The host's postModel is read here, before applyInfoType in onViewCreated uses it; edits
        // go into this object, so the activity sees them.
        postModel = (activityLazy as RepairInfoActivity).postModel
        return inflater.inflate(2131558535, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregisters the listener added at the end of onViewCreated, so it stops running once the
        // view is gone.
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Runs on every edit, including the setText calls in applyInfoType.
        updateSaveButtonState(s.toString())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        // The field is still empty here, so the button starts disabled; after the watcher is added
        // below, the setText in applyInfoType enables it when a saved value exists.
        updateSaveButtonState(binding.editTextView.text.toString())
        binding.editTextView.addTextChangedListener(this)
        binding.editTextView.placeCursor()
        // Choose the info type from the arguments.
        val args = arguments ?: return
        // When there are no arguments the method returns early, and an unknown name matches
        // neither branch; in both cases the save button gets no click action.
        val infoName: String = args.getString(ARG_INFO_NAME) ?: ""
        if (infoName == "repair_memo_content") {
            applyInfoType(0)
        } else if (infoName == "repair_phone_number_content") {
            applyInfoType(1)
        }
        // Added last, after the field has its type and text.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    companion object {

        private const val ARG_INFO_NAME: String = "arg_info_name"

        /**
         * @param infoName Name of the value to edit: "repair_memo_content" or "repair_phone_number_content".
         */
        fun newInstance(infoName: String): Fragment {
            // The info name is passed through the arguments and read back in onViewCreated under
            // ARG_INFO_NAME.
            val fragment = RepairInfoDetailTextFragment()
            val args = Bundle()
            args.putString(ARG_INFO_NAME, infoName)
            fragment.arguments = args
            return fragment
        }
    }
}
