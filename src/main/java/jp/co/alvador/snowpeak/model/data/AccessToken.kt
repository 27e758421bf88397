package jp.co.alvador.snowpeak.model.data

import java.util.Date

/**
 * Access token.
 *
 * @property rawValue The raw value of the access token.
 * @property expiresIn The date when the token will expire.
 *
 * @throws IllegalArgumentException If `type` property is anything other than "BEARER".
 */
data class AccessToken(
    private val rawValue: String,
    val expiresIn: Date,
    val type: AccessTokenType
) : CharSequence {
    override val length: Int = rawValue.length

    /**
     * The current state of the access token.
     */
    val state: AccessTokenState
        get() = when {
            // The empty check runs first, so EMPTY, whose expiry is epoch, reports NOT_GRANTED
            // rather than EXPIRED.
            isInvalid -> AccessTokenState.NOT_GRANTED
            isNotExpired() -> AccessTokenState.GRANTED
            else -> AccessTokenState.EXPIRED
        }

    init {
        // AccessTokenType.of only yields BEARER, so this fails only if a new type is added.
        require(type == AccessTokenType.BEARER) { "Type must be \"bearer\"." }
    }

    override fun get(index: Int): Char = rawValue[index]
    override fun subSequence(startIndex: Int, endIndex: Int): CharSequence =
        rawValue.subSequence(startIndex, endIndex)

    /**
     * Returns a string representation of an object.
     *
     * @return Raw value.
     */
    override fun toString(): String {
        // The data-class toString is replaced, so string templates and logs show the token value
        // itself.
        return rawValue
    }

    companion object {
        /**
         * Empty token.
         */
        val EMPTY: AccessToken =
            AccessToken(rawValue = "", expiresIn = Date(0), type = AccessTokenType.BEARER)
    }
}
