/*
 * Single-selection predicate for a RecyclerView selection tracker: while nothing is selected any
 * item may change, otherwise only items not already selected may. The selectionTracker must be
 * assigned before either check runs, or both throw IllegalStateException.
 */
package productselection

import androidx.recyclerview.selection.Selection
import androidx.recyclerview.selection.SelectionTracker
import jp.co.alvador.snowpeak.model.data.ProductCode
import jp.co.alvador.snowpeak.model.ui.HasProductCode

abstract class ProductSelectionPredicate<T : HasProductCode>(
    initialProducts: List<T>
) : SelectionTracker.SelectionPredicate<ProductCode>() {
    /**
     * Private and set only from the constructor, so position checks always use the initial list.
     */
    private var products: List<T> = initialProducts
    lateinit var selectionTracker: SelectionTracker<ProductCode>

    // Never allow multiple selection. There can be only one.
    override fun canSelectMultiple(): Boolean = false

    override fun canSetStateAtPosition(position: Int, nextState: Boolean): Boolean {
        if (!::selectionTracker.isInitialized) {
            throw IllegalStateException("Set \"selectionTracker\" property before using SelectionPredicate.")
        }
        val selection: Selection<ProductCode> = selectionTracker.selection
        if (selection.isEmpty) {
            return true
        }
        // Out-of-range positions, such as -1, are refused once something is selected.
        if (position in products.indices) {
            val product = products[position]
            // nextState is ignored, so the selected item cannot be toggled off through this
            // predicate.
            return !selection.contains(product.code)
        }
        return false
    }

    override fun canSetStateForKey(key: ProductCode, nextState: Boolean): Boolean {
        if (!::selectionTracker.isInitialized) {
            throw IllegalStateException("Set \"selectionTracker\" property before using SelectionPredicate.")
        }
        val selection: Selection<ProductCode> = selectionTracker.selection
        return if (selection.isEmpty) {
            true
        } else {
            !selection.contains(key)
        }
    }
}
