package descriptors

import Da.b_2
import Ua.O_2

/**
 * Adjusts computed types.
 */
interface TypeAdjuster {
    /**
     * Adjusts a type if necessary.
     */
    fun adjustType(classId: b_2, computedType: O_2): O_2

    /**
     * No-op adjuster that returns types unchanged.
     */
    object Identity : TypeAdjuster {
        /**
         * Returns the same instance; classId is ignored, so the result never depends on it.
         */
        override fun adjustType(
            classId: b_2,
            computedType: O_2
        ): O_2 = computedType
    }
}
