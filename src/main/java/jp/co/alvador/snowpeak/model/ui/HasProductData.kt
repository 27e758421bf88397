package jp.co.alvador.snowpeak.model.ui

/**
 * 商品コードと商品名を持つ情報
 */
interface HasProductData: HasProductCode, HasProductName
