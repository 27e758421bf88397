/*
 * One product history entry decoded by Moshi. Only code, date, disableDetail, name and
 * salesItemCode are declared non-null, and every list, price, quantity, store and URL field may be
 * null.
 */
package jp.co.alvador.snowpeak.model.api

import com.squareup.moshi.Json
import org.threeten.bp.ZonedDateTime

data class HistoryProduct(
    val code: String,
    val date: ZonedDateTime,
    @Json(name = "disable_detail") val disableDetail: Boolean,
    @Json(name = "image_url") val imageURL: String?,
    val movies: List<Movie>?,
    val name: String,
    val price: Int?,
    val quantity: Int?,
    val specification: List<Specification>?,
    @Json(name = "store_name") val storeName: String?,
    @Json(name = "user_manual") val userManual: String?,
    @Json(name = "sales_item_code") val salesItemCode: String
)
