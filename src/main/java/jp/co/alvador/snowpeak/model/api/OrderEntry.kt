package jp.co.alvador.snowpeak.model.api

import com.squareup.moshi.Json

data class OrderEntry(
    val code: String,
    @Json(name = "image_url")
    val imageUrl: String?,
    val name: String,
    val quantity: Int,
    @Json(name = "total_price")
    val totalPrice: Int,
    @Json(name = "is_detail_available")
    val isDetailAvailable: Boolean,
)
