package productselection

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.selection.ItemDetailsLookup
import jp.co.alvador.snowpeak.model.data.ProductCode
import jp.co.alvador.snowpeak.model.ui.HasProductCode

/**
 * `ItemDetailsLookup` for products shown in a [RecyclerView].
 *
 * It first maps the `MotionEvent` location (X, Y) to the child `view` under it, then maps
 * that `view` back to "position" and uses that position to pick the product whose code
 * is the selection key.
 */
abstract class RecyclerProductKeyProvider<T : HasProductCode>(
    private val recyclerView: RecyclerView,
    initialProducts: List<T>
) : ItemDetailsLookup<ProductCode>() {
    // Can be replaced with a new set of products
    var products: List<T> = initialProducts

    // This call does all the mapping described in the class-level KDoc
    override fun getItemDetails(e: MotionEvent): ItemDetails<ProductCode>? {
        // No child under the touch point gives null, so the event is not on an item.
        recyclerView.findChildViewUnder(e.x, e.y)?.let { viewHolder ->
            val viewHolderPosition = recyclerView.getChildAdapterPosition(viewHolder)
            if (viewHolderPosition == RecyclerView.NO_POSITION) return null
            // Position is fixed here; the key is read from the current products each call, so it
            // must index that list.
            return object : ItemDetails<ProductCode>() {
                override fun getPosition(): Int = viewHolderPosition
                override fun getSelectionKey(): ProductCode = products[viewHolderPosition].code
            }
        }
        return null
    }
}
