package jp.co.alvador.snowpeak.model

/**
 * キャンプフィールドの一意な ID を表す型です。
 */
data class CampFieldId(
    /**
     * ID の一意な値
     *
     * @exception IllegalArgumentException blank が代入された場合にスローされます。
     */
    private val rawValue: String,
) {
    init {
        require(rawValue.isNotBlank()) { "rawValue must not be blank." }
    }

    /**
     * Returns the bare raw value instead of the data class default format.
     */
    override fun toString(): String = rawValue
}
