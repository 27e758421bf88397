/*
 * Describes a class whose only generated member is a function named clone, built on demand from
 * the storage manager and the containing class given to the base.
 */
package builtins2

import Da.f_2
import Ta.n_2
import ea.D_2
import ea.a0_2
import ea.t_2
import ea.y_2
import ha.G_2

class CloneMethodDescriptor(
    storageManager: n_2,
    containingClass: ea.e_2
) : Na.e_2(storageManager, containingClass) {
    companion object {
        val CLONE_NAME: f_2 = f_2.m("clone")
    }

    /**
     * Each call builds a new function object with the name CLONE_NAME and OPEN as its D_2 value.
     * It reuses l() for the owner and the related arguments, and returns that function as the
     * single list entry.
     */
    override fun i(): List<y_2> {
        val cloneFunction =
            G_2
                .v1(
                    l(),
                    fa.g_2.r.b(),
                    CLONE_NAME,
                    ea.b_2.a_2.DECLARATION,
                    a0_2.a
                )

        cloneFunction.b1(
            null,
            l().T0(),
            emptyList(),
            emptyList(),
            emptyList(),
            Ka.c_2.j(l()).i(),
            D_2.OPEN,
            t_2.c
        )

        return listOf(cloneFunction)
    }
}
