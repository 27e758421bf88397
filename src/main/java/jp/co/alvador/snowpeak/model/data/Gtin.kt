package jp.co.alvador.snowpeak.model.data

/**
 * Global Trade Item Number.
 * EAN/UCC-8 and EAN/UCC-12 are not included.
 */
sealed class Gtin: CharSequence {
    /**
     * GTIN-13 number(also called JAN code).
     *
     * @property rawValue The raw value of the JAN code.
     *
     * @throws IllegalArgumentException If the input code doesn't match [PATTERN].
     */
    data class JanCode(
        private val rawValue: String
    ) : Gtin(), CharSequence by rawValue {

        init {
            // Empty is accepted only to back EMPTY. Anything else must be exactly 13 digits, e.g.
            // "0000000000000". The check digit is not verified.
            if (rawValue.isNotEmpty() && !rawValue.matches(PATTERN)) {
                throw IllegalArgumentException("Input code must match the pattern: $rawValue")
            }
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
             * matches() needs the whole string to match, so 12 or 14 digits are rejected.
             */
            private val PATTERN = Regex("[0-9]{13}")

            /**
             * Empty JAN code.
             */
            val EMPTY: JanCode = JanCode("")
        }
    }
}
