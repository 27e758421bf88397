/*
 * Returns a Completable, so no stock is emitted here; the call only completes or fails.
 */
package usecase

import io.reactivex.rxjava3.core.Completable
import jp.co.alvador.snowpeak.model.data.ProductCode

/**
 * Fetches ProductStock from the API.
 */
interface ProductStockSource {
    fun fetchProductStock(productCode: ProductCode): Completable
}
