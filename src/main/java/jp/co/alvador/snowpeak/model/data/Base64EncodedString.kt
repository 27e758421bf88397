package jp.co.alvador.snowpeak.model.data

import android.util.Base64

/**
 * Base64 encoded string.
 *
 * @property rawValue The raw value of the string.
 *
 * @throws IllegalArgumentException If input value is not a Base64 encoded string.
 */
data class Base64EncodedString(private val rawValue: String) : CharSequence {
    override val length: Int = rawValue.length

    init {
        // The empty string skips the pattern so that EMPTY can exist. Any other value must use
        // only Base64 alphabet characters.
        if (rawValue.isNotEmpty() && !rawValue.matches(PATTERN)) {
            throw IllegalArgumentException("Input value is not a Base64 encoded string: '$rawValue'")
        }
    }

    /**
     * Returns the character at the given [index] or throws an [IndexOutOfBoundsException]
     * if the [index] is out of bounds of this string.
     *
     * @param index Position of the character to return.
     */
    override fun get(index: Int): Char = rawValue[index]

    /**
     * Returns a new character sequence that is a subsequence of this string between
     * [startIndex] and [endIndex] or throws an [IndexOutOfBoundsException] when the range
     * is out of bounds of this string.
     *
     * @param startIndex Start of the range (inclusive).
     * @param endIndex End of the range (exclusive).
     */
    override fun subSequence(startIndex: Int, endIndex: Int): CharSequence =
        rawValue.subSequence(startIndex, endIndex)

    /**
     * Returns a new byte array that is a Base64 decoded value of this string.
     */
    fun toByteArray(): ByteArray {
        // Returns an empty array for EMPTY without calling the decoder.
        if (rawValue.isEmpty()) return byteArrayOf()
        return Base64.decode(rawValue, Base64.DEFAULT)
    }

    /**
     * Returns a string representation of an object.
     *
     * @return Raw value.
     */
    override fun toString(): String {
        return rawValue
    }

    companion object {
        /**
         * matches() must cover the whole string, but only the alphabet is checked. Length and
         * padding placement are not, so decoding can still throw.
         */
        private val PATTERN = Regex("[0-9a-zA-Z+/=]+$")

        /**
         * Empty instance.
         */
        val EMPTY: Base64EncodedString = Base64EncodedString("")
    }
}
