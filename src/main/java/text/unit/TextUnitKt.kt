package text.unit

/**
 * Creates a [TextUnit] from [value] and the given unit [type].
 */
fun packWithType(value:Float, type:Long):TextUnit{
    // type must be the shifted bits, such as 0x1_0000_0000 for sp, not an index. packUnit masks
    // the float to 32 bits because toLong sign-extends: -1f gives 0xFFFFFFFFBF800000, which would
    // overwrite the type bits.
    return packUnit(type, value)
}

/**
 * Creates a [TextUnit] of type sp from this value.
 */
val Double.sp: TextUnit
    get() = packUnit(
        // sp unit type
        unitType = TextUnitType.sp.type, v = this.toFloat()
    )
/**
 * Creates a [TextUnit] of type sp from this value.
 */
val Float.sp: TextUnit
    get() = packUnit(
        // sp unit type
        unitType = TextUnitType.sp.type, v = this
    )
/**
 * Creates a [TextUnit] of type sp from this value.
 */
val Int.sp: TextUnit
    get() = packUnit(
        // sp unit type
        unitType = TextUnitType.sp.type, v = this.toFloat()
    )

/**
 * Packs the unit type into the upper bits and the raw float bits into the lower 32 bits.
 */
internal fun packUnit(unitType:Long, v:Float):TextUnit =
    TextUnit(packedValue = unitType or (v.toRawBits().toLong().and(0xFFFFFFFF)))
