package builtins

import Ta.f_2
import builtins.h_2

class DefaultBuiltIns(
    withExtraClasses: Boolean = true
) : h_2(f_2("DefaultBuiltIns")) {

    init {
        if (withExtraClasses) {
            f(false)
        }
    }

    companion object {
        /**
         * Created eagerly with withExtraClasses true when the companion initializes.
         */
        private val instance = DefaultBuiltIns()
        val default get() = instance
    }
}
