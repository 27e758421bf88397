package jp.co.alvador.snowpeak.model.data

import java.util.Locale

/**
 * Access token type.
 */
enum class AccessTokenType {
    /**
     * rawName uses Locale.US so the device locale cannot alter the lowercase form.
     */
    BEARER;

    /**
     * The raw name of the instance.
     */
    val rawName: String = name.lowercase(Locale.US)

    /**
     * The lookup is case-sensitive: "bearer" resolves, while "Bearer" or "BEARER" throw
     * IllegalArgumentException.
     */
    companion object {
        /**
         * Returns the [AccessTokenType] instance associated with the given raw name.
         *
         * @param rawName Raw name associated with the instance. This parameter is case-sensitive.
         *
         * @return A [AccessTokenType] instance.
         *
         * @throws IllegalArgumentException Thrown when the raw name is not associated with any of
         * [AccessTokenType] instance.
         */
        fun of(rawName: String): AccessTokenType =
            entries.find { it.rawName == rawName }
                ?: throw IllegalArgumentException(
                    "Unsupported access token type ($rawName) is given."
                )
    }
}
