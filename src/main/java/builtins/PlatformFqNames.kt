/*
 * Builds a fixed set of names once, from i_2.C plus three extra entries; duplicates collapse, and
 * both getters return that same set.
 */
package builtins

import Da.b_2
import builtins.i_2
import builtins.k_2

object PlatformFqNames {
    private val fqNames = (i_2.C.map { k_2.c(it) } + listOf(
        k_2.a_2.h.l(),
        k_2.a_2.j.l(),
        k_2.a_2.s.l()
    )).mapTo(mutableSetOf(), b_2::m)

    fun getFqNames(): Set<b_2> {
        return fqNames
    }

    fun getSafeFqNames(): Set<b_2> {
        return fqNames
    }
}
