package analytics

import api.ServiceClient
import b8.b_2
import jp.co.alvador.snowpeak.model.data.ProductCode
import usecase.ProductStockSource

class ProductStockRepository(
    private val serviceClient: ServiceClient
) : ProductStockSource {
    /**
     * Passes the code's string form to the client; the result is returned unchanged.
     */
    override fun fetchProductStock(productCode: ProductCode): b_2 =
        serviceClient.deleteFavoriteProduct(productCode.toString())
}
