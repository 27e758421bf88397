package jp.co.alvador.snowpeak.model.data

/**
 * Device token.
 *
 * @property rawValue The raw value of the device token.
 */
data class DeviceToken(private val rawValue: String) : CharSequence {
    /**
     * There is no validation, so any string is accepted, including an empty one.
     */
    override val length: Int = rawValue.length

    override fun get(index: Int): Char = rawValue[index]
    override fun subSequence(startIndex: Int, endIndex: Int): CharSequence =
        rawValue.subSequence(startIndex, endIndex)

    /**
     * Yields the raw token, not the data-class form.
     */
    override fun toString(): String = rawValue
}
