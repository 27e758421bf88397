package descriptors

import ea.Z_2
import ea.e_2

/**
 * Decides which functions of a class are accepted.
 */
interface FunctionFilter {
    /**
     * Returns true if the function is accepted for the class.
     */
    fun accepts(classDescriptor: e_2, functionDescriptor: Z_2): Boolean

    /**
     * Accepts all functions.
     */
    object AcceptAll : FunctionFilter {
        /**
         * Ignores both arguments, so every function passes.
         */
        override fun accepts(
            classDescriptor: e_2,
            functionDescriptor: Z_2
        ): Boolean = true
    }

    /**
     * Rejects functions annotated as platform-dependent.
     */
    object ExcludePlatformDependent : FunctionFilter {
        /**
         * Any function whose l() holds platformDependentFqName is rejected, whatever the class.
         */
        override fun accepts(
            classDescriptor: e_2,
            functionDescriptor: Z_2
        ): Boolean = !functionDescriptor.l().d0(platformDependentFqName)
    }
}
