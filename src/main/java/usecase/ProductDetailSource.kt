/*
 * Returns a Completable, so no detail is emitted here; the call only completes or fails.
 */
package usecase

import io.reactivex.rxjava3.core.Completable
import jp.co.alvador.snowpeak.model.data.ProductCode

/**
 * Fetches ProductDetail from the API.
 */
interface ProductDetailSource {
    fun fetchProductDetail(productCode: ProductCode): Completable
}
