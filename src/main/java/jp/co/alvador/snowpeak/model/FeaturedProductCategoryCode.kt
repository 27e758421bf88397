/*
 * Only one category, OutdoorGear, whose code is the string outdoorgear.
 */
package jp.co.alvador.snowpeak.model

/**
 * フィーチャーされる商品カテゴリ
 */
enum class FeaturedProductCategoryCode(val code: String) {
  OutdoorGear("outdoorgear")
}
