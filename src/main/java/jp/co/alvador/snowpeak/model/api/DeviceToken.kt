/*
 * Wrapper that carries a single device token string.
 */
package jp.co.alvador.snowpeak.model.api

data class DeviceToken(
    val token: String
)
