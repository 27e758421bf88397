/*
 * Lets the user pick accessories from a code table and optionally enter free "other" text, then
 * writes the choice into the host activity's post model. In onCreateView the three models are read
 * from the host activity. In onViewCreated the list is built with items marked checked when their
 * code is already in the post model, the "other" checkbox and text are restored, and the route is
 * shown. On submit, saveAccessorySelection rebuilds the accessory codes from the adapter's checked
 * positions and asks the activity for the next route fragment. A global layout listener tracks the
 * soft keyboard and blocks list clicks and the "other" row while it is open.
 */
package jp.co.alvador.snowpeak.ui.fragment

import app.ui.adapter.RepairInfoAdapter
import android.app.AlertDialog
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import app.observers.ColorResolver
import app.binding.FormScreenBinding2
import extensions.setOnClick
import extensions.showKeyboard
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.model.RepairInfo
import jp.co.alvador.snowpeak.model.RepairInfoDetailAccessory
import jp.co.alvador.snowpeak.model.api.RepairCodeTables
import jp.co.alvador.snowpeak.model.api.RepairInfoPost
import jp.co.alvador.snowpeak.ui.activity.RepairInfoActivity
import util.applyTransparentStyle
import app.util.hasSurrogate
import util.setEnabledWithAlpha

class AccessoryFragment : HiltAccessoryFragment(), RepairInfoActivity.BackDispatchedListener {
    companion object {
        fun newInstance(): Fragment = AccessoryFragment()
    }

    /**
     * Resolved on first use, which comes after the fragment is attached; the cast throws if the
     * host is not a RepairInfoActivity.
     */
    private val hostActivity by lazy { requireActivity() as RepairInfoActivity }
    /**
     * These three are assigned in onCreateView, so any access before the view exists throws.
     */
    private lateinit var model: RepairInfo
    private lateinit var postModel: RepairInfoPost
    private lateinit var codeTableModel: RepairCodeTables
    private lateinit var adapter: RepairInfoAdapter

    // Item clicks are only handled while the soft keyboard is hidden
    private var keyboardHidden = true

    private lateinit var binding: FormScreenBinding2

    override fun onBackDispatched() {
        hostActivity.decrementRouteCount()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created once per fragment instance, so the adapter is reused when the view is recreated;
        // setupAccessoryList clears it before refilling.
        adapter = RepairInfoAdapter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The fragment reads and writes whatever objects these getters return, so edits made here
        // reach the activity directly.
        model = hostActivity.getModel()
        postModel = hostActivity.getPostModel()
        codeTableModel = hostActivity.getCodeTableModel()

        binding = FormScreenBinding2.bind(inflater.inflate(R.layout.form_normal_layout_screen, container, false))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupAppBar()
        setupAccessoryList()
        setupAccessoryTouch()
        restoreAccessoryOtherState()
        showRouteInfo()

        val nextButton = binding.actionSubmit
        nextButton.setEnabledWithAlpha(true)
        nextButton.setOnClick { saveAccessorySelection() }

        observeKeyboardVisibility(object : VisibilityListener {
            override fun onVisibilityChanged(isVisible: Boolean) {
                if (isVisible) {
                    // Disabling the row while the keyboard is up stops taps on it from toggling
                    // the checkbox during text entry.
                    binding.accessoryOther.isEnabled = false
                    keyboardHidden = false
                } else {
                    binding.accessoryOther.isEnabled = true
                    keyboardHidden = true
                }
            }
        })
    }

    private fun setupAppBar() {
        val appBar = binding.appBar
        appBar.applyTransparentStyle()

        val backButton = binding.icon
        backButton.setOnClick {
            // The route count is decremented before popping so it stays in step with the back
            // stack, as onBackDispatched does for system back.
            hostActivity.decrementRouteCount()
            hostActivity.supportFragmentManager.popBackStack()
        }

    }

    private fun setupAccessoryList() {
        val recyclerView = binding.recyclerView
        recyclerView.adapter = adapter
        binding.recyclerView.isNestedScrollingEnabled = false
        // Clearing first keeps a recreated view from appending a second copy of the list.
        adapter.clearItems()

        val itemList = mutableListOf<RepairInfoDetailAccessory>()
        // Each item stores its table index, which saveAccessorySelection maps back to a code. For
        // example, with table [A, B, C] and B's code already posted, the items are (A,0,false),
        // (B,1,true), (C,2,false).
        for (index in codeTableModel.accessoryTable.indices) {
            if (postModel.accessory.contains(codeTableModel.accessoryTable[index].code)) {
                val labelText = codeTableModel.accessoryTable[index].name
                itemList.add(RepairInfoDetailAccessory(labelText, index, true))
            } else {
                val labelText = codeTableModel.accessoryTable[index].name
                itemList.add(RepairInfoDetailAccessory(labelText, index, false))
            }
        }
        adapter.addItems(itemList)

        adapter.setListener(object : RepairInfoAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int, adapterPosition: () -> Unit) {
                // The adapter-supplied action runs only while the keyboard is hidden; otherwise
                // the click is dropped.
                if (keyboardHidden) {
                    adapterPosition()
                }
            }
        })
    }

    private fun setupAccessoryTouch() {
        // Returning true consumes every touch, so the EditText's default handling never runs. Only
        // ACTION_DOWN checks the box and focuses the field.
        binding.accessoryOtherEdit.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    binding.checkBox.isChecked = true
                    binding.accessoryOtherEdit.setTextColor(ColorResolver.resolveColor(hostActivity, R.color.commonBase))
                    binding.accessoryOtherEdit.requestFocus()
                    binding.accessoryOtherEdit.isFocusableInTouchMode = true
                    binding.accessoryOtherEdit.showKeyboard(2)
                }
            }
            true
        }

        binding.accessoryOther.setOnClick {
            // The checkbox is toggled on row click; unchecking greys the text and makes the
            // checkbox focusable.
            binding.checkBox.isChecked = !binding.checkBox.isChecked
            if (binding.checkBox.isChecked) {
                binding.accessoryOtherEdit.setTextColor(ColorResolver.resolveColor(hostActivity, R.color.commonBase))
            } else {
                binding.accessoryOtherEdit.setTextColor(ColorResolver.resolveColor(hostActivity, R.color.commonButtonColorText))
                binding.checkBox.isFocusable = true
                binding.checkBox.isFocusableInTouchMode = true
            }
        }
    }

    private fun restoreAccessoryOtherState() {
        // Restores the values saved by saveAccessorySelection on an earlier submit.
        binding.checkBox.isChecked = model.accessoryOtherCheckBox
        binding.accessoryOtherEdit.setText(model.accessoryTextEvacuation)
        if (binding.checkBox.isChecked) {
            binding.accessoryOtherEdit.setTextColor(ColorResolver.resolveColor(hostActivity, R.color.commonBase))
        } else {
            binding.accessoryOtherEdit.setTextColor(ColorResolver.resolveColor(hostActivity, R.color.commonButtonColorText))
        }
    }

    private fun saveAccessorySelection() {
        // If the free text fails the hasSurrogate check, a dialog is shown and nothing is saved or
        // posted.
        if (binding.accessoryOtherEdit.text.toString().hasSurrogate()) {
            AlertDialog.Builder(activity)
                .setTitle(getString(R.string.common_dialog_surrogate_title))
                .setMessage(getString(R.string.common_dialog_surrogate_message))
                .setPositiveButton(R.string.common_ok, null)
                .show()
            return
        }
        // Everything is reset first so unchecked items drop out, and accessoryText stays empty
        // unless the checkbox is checked.
        postModel.accessory.clear()
        postModel.accessoryText = ""
        model.accessoryTextEvacuation = ""
        for (index in codeTableModel.accessoryTable.indices) {
            if (adapter.checkedPositions.contains(index)) {
                postModel.accessory.add(codeTableModel.accessoryTable[index].code)
            }
        }
        model.accessoryOtherCheckBox = binding.checkBox.isChecked
        // The text is kept in the model even when unchecked so it can be restored, but it is only
        // posted when the checkbox is checked.
        model.accessoryTextEvacuation = binding.accessoryOtherEdit.text.toString()
        if (binding.checkBox.isChecked) {
            postModel.accessoryText = binding.accessoryOtherEdit.text.toString()
        }
        hostActivity.addRouteFragment()
    }

    private fun showRouteInfo() {
        binding.subtitle.text = model.routeCount.toString()
        binding.toolbarTitle.text = model.route.toString()
    }

    private fun observeKeyboardVisibility(listener: VisibilityListener) {
        // The first child of the activity's content frame is used as the anchor for measuring the
        // visible window area.
        val rootView = hostActivity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        rootView.viewTreeObserver.addOnGlobalLayoutListener(KeyboardVisibilityListener(rootView, listener))
    }

    interface VisibilityListener {
        fun onVisibilityChanged(isVisible: Boolean)
    }

    internal class KeyboardVisibilityListener(
        private val anchor: View,
        private val listener: VisibilityListener
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        /**
         * The Rect is reused across layout passes instead of being allocated each time.
         */
        private val visibleDisplayFrame = Rect()
        override fun onGlobalLayout() {
            anchor.getWindowVisibleDisplayFrame(visibleDisplayFrame)
            // The root height minus the visible frame height. For example, 2000 - 1300 = 700,
            // which is above 400, so the keyboard counts as visible.
            val detectedHeight = anchor.rootView.height - visibleDisplayFrame.height()
            // A height difference above 400 px is taken as an open soft keyboard
            val keyboardVisible = detectedHeight > 400
            // The listener is called on every global layout pass, so it can receive the same value
            // many times in a row.
            listener.onVisibilityChanged(keyboardVisible)
        }
    }
}
