package jp.co.alvador.snowpeak.model.api

data class OnlineStore(
    val url: String,
    val ssi: String?,
    val dsi: String?,
)
