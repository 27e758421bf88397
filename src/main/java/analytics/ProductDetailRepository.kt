/*
 * Implements fetchProductDetail by passing the product code, as a string, to the API client's
 * deleteFavoriteUrl and returning that Completable.
 */
package analytics

import app.api.SnowPeakApi2
import io.reactivex.rxjava3.core.Completable
import jp.co.alvador.snowpeak.model.data.ProductCode
import usecase.ProductDetailSource
import javax.inject.Inject

class ProductDetailRepository @Inject constructor(
    private val serviceClient: SnowPeakApi2
) : ProductDetailSource {
    override fun fetchProductDetail(productCode: ProductCode): Completable =
        serviceClient.deleteFavoriteUrl(productCode.toString())
}
