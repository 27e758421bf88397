/*
 * Reports why a login failed as an unchecked exception; the Int constructor turns an HTTP status
 * into a Reason.
 */
package jp.co.alvador.snowpeak.model.error

class LoginFailure(val reason: Reason) : RuntimeException() {
    constructor(httpStatusCode: Int) : this(Reason.of(httpStatusCode))

    enum class Reason {
        INVALID_USERNAME_OR_PASSWORD,
        UNKNOWN;

        companion object {
            private const val BAD_REQUEST = 400
            /**
             * Only 400 maps to INVALID_USERNAME_OR_PASSWORD; any other code, such as 401 or 500,
             * gives UNKNOWN.
             */
            fun of(statusCode: Int): Reason {
                return when (statusCode) {
                    BAD_REQUEST -> INVALID_USERNAME_OR_PASSWORD
                    else -> UNKNOWN
                }
            }
        }
    }
}
