/*
 * Wraps a Long notification id, with raw value 0 marking the invalid id.
 */
package jp.co.alvador.snowpeak.model

data class NotificationId(private val rawValue: Long) {
    companion object {
        private const val INVALID_RAW_VALUE = 0L
        val INVALID: NotificationId = NotificationId(INVALID_RAW_VALUE)
    }

    val isInvalid: Boolean = (this.rawValue == INVALID_RAW_VALUE)

    val isValid: Boolean = !isInvalid

    /**
     * Orders ids by raw value, so comparing id 3 with id 5 gives a negative result and equal
     * values give 0.
     */
    operator fun compareTo(other: NotificationId): Int {
        return if (this.rawValue == other.rawValue) {
            0
        } else {
            this.rawValue.compareTo(other.rawValue)
        }
    }

    override fun toString(): String = rawValue.toString()
}
