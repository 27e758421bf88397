package jp.co.alvador.snowpeak.model.api

/**
 * A missing next field falls back to null.
 */
data class PaginatedResponse<out T>(
    val items: List<T>,
    val next: String? = null,
)
