/*
 * Finds one BuiltInsLoader implementation through the JDK ServiceLoader and exposes it as a shared
 * instance. The lookup happens lazily, on first access to instance, and callers then build modules
 * through createModule.
 */
package builtins

import Ta.n_2
import ea.G_2
import ea.L_2
import descriptors.a_2
import descriptors.b_2
import descriptors.c_2
import java.util.ServiceLoader

interface BuiltInsLoader {
    fun createModule(
        storageManager: n_2,
        moduleInfo: G_2,
        classResolvers: Iterable<b_2>,
        functionFilter: c_2,
        supplementaryMembers: a_2,
        isFallback: Boolean
    ): L_2

    companion object {
        /**
         * PUBLICATION mode lets several threads run this initializer at once, but only the first
         * value returned is kept; if it throws, nothing is stored and the next access tries again.
         */
        private val loaderLazy = lazy(LazyThreadSafetyMode.PUBLICATION) {
            ServiceLoader.load(BuiltInsLoader::class.java, BuiltInsLoader::class.java.classLoader).firstOrNull()
                ?: error("No BuiltInsLoader implementation was found. " +
                        "Please ensure that the META-INF/services/ is not stripped from your application " +
                        "and that the Java virtual machine is not running under a security manager")
        }

        val instance: BuiltInsLoader by loaderLazy
    }
}
