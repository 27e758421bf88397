/*
 * Each subclass passes a fixed order, 1 to 3, to the base and keeps its own typed value, which a
 * caller reads back after checking which subclass it has.
 */
package app.util

/**
 * Tags a value with the position of the source it came from, so that the results of
 * differently typed Singles can travel in one list and be put back in source order (see zip2 and
 * zip3): sorting by [order] puts T1 before T2 before T3.
 */
sealed class ValueTypeErasure(val order: Int) {
    class T1<T>(val value: T) : ValueTypeErasure(1)

    class T2<T>(val value: T) : ValueTypeErasure(2)

    class T3<T>(val value: T) : ValueTypeErasure(3)
}
