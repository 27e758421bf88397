/*
 * Supplies a KotlinBuiltIns backed by a LockBasedStorageManager, which builds its built-ins module
 * at construction unless extra classes are turned off. One shared default instance is created when
 * the companion loads.
 */
package builtins

import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns

class DefaultBuiltIns(
    withExtraClasses: Boolean = true
) : KotlinBuiltIns(LockBasedStorageManager("DefaultBuiltIns")) {

    init {
        if (withExtraClasses) {
            createBuiltInsModule(false)
        }
    }

    companion object {
        private val instance = DefaultBuiltIns()
        val default get() = instance
    }
}
