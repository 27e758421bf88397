package text.unit

/**
 * Bits 32 to 39 hold the unit type index and the low 32 bits hold the raw float bits, all in one
 * Long.
 */
@JvmInline
value class TextUnit @PublishedApi internal constructor(
    @PublishedApi internal val packedValue: Long
) {

    /**
     * The upper bits of [packedValue] that hold the unit type.
     */
    val typeBits: Long get() = packedValue and 0xFF00000000L

    /**
     * the [TextUnitType] of this [TextUnit].
     */
    val type: TextUnitType get() = unitTypes[(typeBits ushr 32).toInt()]

    /**
     * The float value stored in the lower 32 bits of [packedValue].
     */
    val value: Float get() = Float.fromBits((packedValue and 0xFFFFFFFFL).toInt())

    override fun toString(): String = when (type) {
       TextUnitType.unspecified -> "Unspecified"
            TextUnitType.sp -> "${value}.sp"
            TextUnitType.em -> "${value}.em"
            else -> "Invalid"
    }

    companion object {
        /**
         * Array order must match the type index in bits 32 to 39: 0 is unspecified, 1 is sp, 2 is
         * em.
         */
        private val unitTypes = arrayOf(TextUnitType.unspecified, TextUnitType.sp, TextUnitType.em)

        /**
         * Type bits 0 with a NaN value, so value reads back as NaN.
         */
        val unspecified: TextUnit = packUnit(0L, Float.NaN)
    }
}
