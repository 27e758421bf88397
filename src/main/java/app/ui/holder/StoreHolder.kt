/*
 * Fills a store summary row with the store's type and name. Two point-device indicators show only
 * when the store has a point device.
 */
package app.ui.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.SummaryItemBinding
import jp.co.alvador.snowpeak.model.Store
import jp.co.alvador.snowpeak.model.api.ProductLine
import app.util.toVisibleOrGone

class StoreHolder(private val binding: SummaryItemBinding) : RecyclerView.ViewHolder(binding.root) {

    private fun getProductLineName(productLine: ProductLine): String {
        return productLine.name
    }

    fun bindStore(store: Store) {
        binding.fifthValue.text = store.type.name
        binding.fourthValue.text = store.name
        // Product line names are joined with ", ", so for example lines A and B become "A, B".
        // This view is then set to GONE on every bind.
        binding.firstValue.text = store.products.joinToString(", ", transform = ::getProductLineName)
        binding.firstValue.visibility = View.GONE
        // Both indicators follow the same hasPointDevice flag, so they are always shown or hidden
        // together.
        binding.thirdValue.visibility = store.hasPointDevice.toVisibleOrGone()
        binding.secondValue.visibility = store.hasPointDevice.toVisibleOrGone()
    }

    companion object
}
