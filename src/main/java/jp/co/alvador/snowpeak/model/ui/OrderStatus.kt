/*
 * Maps raw status strings to typed order statuses, keeping any unrecognised string as Unknown so
 * its raw value is kept.
 */
package jp.co.alvador.snowpeak.model.ui

sealed class OrderStatus {
    /**
     * Holds whatever string of() could not match. Being a data class, two Unknown values with
     * equal text are equal.
     */
    data class Unknown(
        override val rawValue: String,
    ) : OrderStatus()

    object BookAccepted : OrderStatus() {
        override val rawValue = "BOOK_ACCEPTED"
    }

    object ReadyToPay : OrderStatus() {
        override val rawValue = "READY_TO_PAY"
    }

    object CancelledPermanently : OrderStatus() {
        override val rawValue = "CANCELLED_PERMANENTLY"
    }

    object DeliveryCompleted : OrderStatus() {
        override val rawValue = "DELIVERY_COMPLETED"
    }

    abstract val rawValue: String

    fun isNotBookAccepted(): Boolean = this !is BookAccepted

    fun isNotReadyToPay(): Boolean = this !is ReadyToPay

    fun isNotCancelledPermanently(): Boolean = this !is CancelledPermanently

    companion object {
        /**
         * Keys come from each object's own rawValue, so each string constant is written once.
         * Unknown is never in the map.
         */
        private val statusMap: Map<String, OrderStatus> =
            mapOf(
                BookAccepted.rawValue to BookAccepted,
                ReadyToPay.rawValue to ReadyToPay,
                CancelledPermanently.rawValue to CancelledPermanently,
                DeliveryCompleted.rawValue to DeliveryCompleted,
            )

        /**
         * The lookup is exact and case-sensitive: "READY_TO_PAY" gives ReadyToPay, while
         * "ready_to_pay" gives Unknown("ready_to_pay").
         */
        fun of(status: String): OrderStatus = statusMap[status] ?: Unknown(status)
    }
}
