package analytics

import api.ServiceClient
import b8.b_2
import jp.co.alvador.snowpeak.model.data.ProductCode
import usecase.ProductDetailSource

class ProductDetailRepository(
    private val serviceClient: ServiceClient
) : ProductDetailSource {
    /**
     * Passes the product code in its string form to the service client.
     */
    override fun fetchProductDetail(productCode: ProductCode): b_2 =
        serviceClient.deleteFavoriteUrl(productCode.toString())
}
