/*
 * Gives any implementing item a product name as a non-null String.
 */
package jp.co.alvador.snowpeak.model.ui

/**
 * 商品名を持つ情報
 */
interface HasProductName {
    val name: String
}
