package jp.co.alvador.snowpeak.model.api

import com.squareup.moshi.Json
import org.threeten.bp.ZonedDateTime

data class Order(
    val code: String,
    val date: ZonedDateTime,
    val entries: List<OrderEntry>,
    val status: String,
    @Json(name = "store_name")
    val storeName: String,
)
