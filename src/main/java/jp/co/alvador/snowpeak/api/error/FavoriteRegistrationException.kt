/*
 * Exception for a failed favorite registration, whose error enum is resolved from the raw API
 * code; the ErrorCode constructor forwards its code there.
 */
package jp.co.alvador.snowpeak.api.error

import jp.co.alvador.snowpeak.model.api.ErrorCode

class FavoriteRegistrationException(code: Int) : Exception() {

    /**
     * Resolved at construction: code 2 gives OUT_OF_TARGET, while an unmatched code such as 3
     * throws IllegalArgumentException from here instead of building this exception.
     */
    val error = FavoriteRegistrationError.fromRawValue(code)

    constructor(error: ErrorCode) : this(error.code)

    enum class FavoriteRegistrationError(private val rawValue: Int) {

        /**
         * Raw value is the error code given by the API.
         */
        NUMBER_OF_RECORDS_LIMITATION(1),
        OUT_OF_TARGET(2);

        companion object {

            fun fromRawValue(value: Int): FavoriteRegistrationError {
                FavoriteRegistrationError.values().forEach {
                    if (it.rawValue == value)
                        return it
                }

                throw IllegalArgumentException("Unknown error code ($value) of Favorite Registration API is given.")
            }
        }
    }
}
