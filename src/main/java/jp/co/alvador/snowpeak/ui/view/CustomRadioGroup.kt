/*
 * Keeps a single selection across RadioButtons that sit inside TableRows of a TableLayout, where a
 * stock RadioGroup cannot reach them because they are not its direct children. A fixed hierarchy
 * listener attaches one shared checked-change handler to each button when its row is added and
 * detaches it when the row is removed. The handler, check and addView all keep checkedId as the
 * single record of the selection and notify onCheckChangesListener on each change.
 * suppressCheckChange mutes the handler while the group itself unchecks the previous button.
 */
package jp.co.alvador.snowpeak.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.TableLayout
import android.widget.TableRow

/**
 * A replacement for [RadioGroup] to be used inside a [TableLayout] where
 * [TableRow]s contain [RadioButton]s.
 */
class CustomRadioGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : TableLayout(context, attrs) {

    private val checkedChangeHandler = CheckedChangeListener()
    private val hierarchyChangeHandler = HierarchyChangeDelegate()

    /**
     * -1 means nothing is checked; it matches View.NO_ID, the id of a view that has none.
     */
    private var checkedId = -1
    /**
     * Set to true around programmatic unchecks so the shared handler ignores the callbacks they
     * trigger; every path resets it to false before notifying.
     */
    private var suppressCheckChange = false

    var onCheckChangesListener: OnCheckChangesListener? = null

    init {
        initHierarchyListener()
    }

    private fun initHierarchyListener() {
        // Registered on super so the public override below, which only stores a delegate, can
        // never replace this handler.
        super.setOnHierarchyChangeListener(hierarchyChangeHandler)
    }

    private fun setRadioChecked(viewId: Int, checked: Boolean) {
        val view = findViewById<View>(viewId)
        // Ids that are not found, or that belong to views other than RadioButtons, are ignored;
        // findViewById searches the whole subtree, so buttons inside rows are reachable.
        if (view is RadioButton) view.isChecked = checked
    }

    private fun setCheckedId(id: Int) {
        checkedId = id
        // Notifies on every call, even when the id has not changed.
        onCheckChangesListener?.onCheckedIdChanged()
    }

    /**
     * Runs before super.addView, so this row's buttons are not yet found by findViewById and have
     * no handler. The previously checked button is unchecked only if it is in an earlier row, and
     * the last checked button in this row becomes checkedId.
     */
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        when (child) {
            is TableRow -> (0 until child.childCount)
                .mapNotNull { child.getChildAt(it) as? RadioButton }
                .filter { it.isChecked }
                .forEach {
                    suppressCheckChange = true
                    if (checkedRadioButtonId != -1) setRadioChecked(checkedRadioButtonId, false)
                    suppressCheckChange = false
                    setCheckedId(it.id)
                }
        }

        super.addView(child, index, params)
    }

    /**
     * Checking the current id again returns without notifying, and -1 clears the selection. The
     * uncheck and check here are not muted and reach the shared handler, so checking B while A is
     * checked notifies for A, then B, then B.
     */
    fun check(id: Int) {
        if (id != -1 && id == checkedRadioButtonId) {
            return
        }

        if (checkedRadioButtonId != -1) {
            setRadioChecked(checkedRadioButtonId, false)
        }

        if (id != -1) {
            setRadioChecked(id, true)
        }

        setCheckedId(id)
    }

    val checkedRadioButtonId: Int
        get() = checkedId

    /**
     * By this point the inflated rows have passed through addView; the selection is re-applied
     * with the handler muted and then notified once more.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()

        if (checkedRadioButtonId != -1) {
            suppressCheckChange = true
            setRadioChecked(checkedRadioButtonId, true)
            suppressCheckChange = false
            setCheckedId(checkedRadioButtonId)
        }
    }

    /**
     * Callers' hierarchy listeners are not installed directly; they are called after this group
     * has wired or unwired its buttons.
     */
    override fun setOnHierarchyChangeListener(listener: OnHierarchyChangeListener) {
        // the user listener is delegated to our pass-through listener
        hierarchyChangeHandler.setDelegate(listener)
    }

    private inner class CheckedChangeListener : CompoundButton.OnCheckedChangeListener {
        /**
         * isChecked is not read, so either a check or an uncheck makes buttonView's id the checked
         * id; the previous button is unchecked with the handler muted to prevent recursion.
         */
        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            if (suppressCheckChange) {
                return
            }

            suppressCheckChange = true
            if (checkedRadioButtonId != -1) {
                setRadioChecked(checkedRadioButtonId, false)
            }
            suppressCheckChange = false
            setCheckedId(buttonView.id)
        }
    }

    private inner class HierarchyChangeDelegate : OnHierarchyChangeListener {
        private var delegate: OnHierarchyChangeListener? = null

        fun setDelegate(listener: OnHierarchyChangeListener?) {
            delegate = listener
        }

        override fun onChildViewAdded(parent: View, child: View) {
            when {
                // Only direct TableRow children are wired, and only the buttons they hold at the
                // moment they are added; buttons nested deeper, or added to a row later, get no
                // handler.
                parent == this@CustomRadioGroup && child is TableRow ->
                    (0 until child.childCount)
                        .mapNotNull { child.getChildAt(it) as? RadioButton }
                        .forEach {
                            if (it.id == -1) {
                                // Buttons without an id get their hashCode as their id, so check
                                // and findViewById can address them.
                                it.id = it.hashCode()
                            }

                            it.setOnCheckedChangeListener(checkedChangeHandler)
                        }
            }

            delegate?.onChildViewAdded(parent, child)
        }

        override fun onChildViewRemoved(parent: View, child: View) {
            when {
                parent == this@CustomRadioGroup && child is TableRow ->
                    (0 until child.childCount)
                        .mapNotNull { child.getChildAt(it) as? RadioButton }
                        .forEach {
                            if (it.id == -1) {
                                it.id = it.hashCode()
                            }

                            // Detaching stops removed buttons from changing this group's
                            // selection; checkedId is not cleared here, even if the removed row
                            // held the checked button.
                            it.setOnCheckedChangeListener(null)
                        }
            }

            delegate?.onChildViewRemoved(parent, child)
        }
    }

    /**
     * Carries no id; receivers read checkedRadioButtonId to learn the new value.
     */
    interface OnCheckChangesListener {
        fun onCheckedIdChanged()
    }
}

/**
 * Sets the listener that is told each time the checked button changes (the onCheckChangesListener property).
 */
fun CustomRadioGroup.setOnCheckChangesListener(listener: CustomRadioGroup.OnCheckChangesListener?) {
    onCheckChangesListener = listener
}

/**
 * Checks the radio button with this id, unchecking the one checked before (the same as [CustomRadioGroup.check]).
 */
fun CustomRadioGroup.checkButton(id: Int) = check(id)
