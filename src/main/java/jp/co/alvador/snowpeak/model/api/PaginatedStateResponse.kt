package jp.co.alvador.snowpeak.model.api

/**
 * status_codes has no default and no Json name, so it is always required under its raw key.
 */
data class PaginatedStateResponse<out T>(
    val items: List<T>,
    val next: String? = null,
    val status_codes: List<StatusCode>,
)
