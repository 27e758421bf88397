/*
 * Maps list positions to product codes and back for RecyclerView selection, over a products list
 * that can be replaced.
 */
package productselection

import androidx.recyclerview.selection.ItemKeyProvider
import jp.co.alvador.snowpeak.model.data.ProductCode
import jp.co.alvador.snowpeak.model.ui.HasProductCode

abstract class ProductListKeyProvider<T : HasProductCode>(
    initialProducts: List<T>
) : ItemKeyProvider<ProductCode>(1) {
    var products: List<T> = initialProducts

    override fun getKey(position: Int): ProductCode =
        products[position].code

    /**
     * A linear scan returns the first matching index, so duplicate codes resolve to the earliest
     * position; -1 when absent.
     */
    override fun getPosition(key: ProductCode): Int {
        for ((index, product)in products.withIndex()) {
            if (product.code == key) {
                return index
            }
        }
        return -1  // not found
    }
}
