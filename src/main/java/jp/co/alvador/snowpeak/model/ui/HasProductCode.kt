/*
 * Gives any implementing item a ProductCode through its code property.
 */
package jp.co.alvador.snowpeak.model.ui

import jp.co.alvador.snowpeak.model.data.ProductCode

/**
 * 商品コードを持つ情報
 */
interface HasProductCode {
    val code: ProductCode
}
