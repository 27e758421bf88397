/*
 * Provides one shared instance, built once through the private constructor, and init calls
 * f(true).
 */
package builtins2

internal class FallbackBuiltIns private constructor() : ba.h_2(Ta.f_2("FallbackBuiltIns")) {
    companion object {
        val Instance: ba.h_2 = FallbackBuiltIns()
    }

    init {
        f(true)
    }

    override fun M(): ga.c_2.a_2 = ga.c_2.a_2.a
}
