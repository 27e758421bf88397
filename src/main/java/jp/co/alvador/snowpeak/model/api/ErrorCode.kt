package jp.co.alvador.snowpeak.model.api

/**
 * Body of a 400 from PUT /v1/favorites/{code}, e.g. {"code":1}; FavoriteRegistrationException maps
 * 1 and 2 to its errors.
 */
data class ErrorCode(val code: Int)
