/*
 * Wraps a unit tag stored in bit 32 and above, so it can be ORed straight into a packed value's
 * upper half.
 */
package text.unit

@JvmInline
value class TextUnitType(val type:Long) {

    companion object {
        val unspecified = TextUnitType(0L)

        val sp = TextUnitType(0x1L shl 32)

        val em = TextUnitType(0x2L shl 32)
    }

    override fun toString():String  = when (this) {
           unspecified -> "Unspecified"
            sp -> "Sp"
            em -> "Em"
            else -> "Invalid"
    }
}
