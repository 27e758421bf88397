/*
 * Implements fetchProductStock by passing the product code, as a string, to the API client's
 * deleteFavoriteProduct and returning that Completable.
 */
package analytics

import app.api.SnowPeakApi2
import io.reactivex.rxjava3.core.Completable
import jp.co.alvador.snowpeak.model.data.ProductCode
import usecase.ProductStockSource
import javax.inject.Inject

class ProductStockRepository @Inject constructor(
    private val serviceClient: SnowPeakApi2
) : ProductStockSource {
    override fun fetchProductStock(productCode: ProductCode): Completable =
        serviceClient.deleteFavoriteProduct(productCode.toString())
}
