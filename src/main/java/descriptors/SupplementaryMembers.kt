/*
 * Declares per-class lookups whose method names promise supplementary functions, names,
 * constructors and type aliases, and supplies Empty for cases with nothing extra to add.
 */
package descriptors

import Da.f_2
import Ua.G_2
import ea.Z_2
import ea.d_2
import ea.e_2

interface SupplementaryMembers {
    /**
     * This lookup alone takes a name as well as the class; the other three take only the class.
     */
    fun getSupplementaryFunctions(name: f_2, classDescriptor: e_2): Collection<Z_2>

    fun getSupplementaryNames(classDescriptor: e_2): Collection<f_2>

    fun getSupplementaryConstructors(classDescriptor: e_2): Collection<d_2>

    fun getSupplementaryTypeAliases(classDescriptor: e_2): Collection<G_2>

    /**
     * Every method ignores its arguments and returns an empty list, so callers never receive null.
     */
    object Empty : SupplementaryMembers {
        override fun getSupplementaryFunctions(name: f_2, classDescriptor: e_2): Collection<Z_2> = emptyList()

        override fun getSupplementaryNames(classDescriptor: e_2): Collection<f_2> = emptyList()

        override fun getSupplementaryConstructors(classDescriptor: e_2): Collection<d_2> = emptyList()

        override fun getSupplementaryTypeAliases(classDescriptor: e_2): Collection<G_2> = emptyList()
    }
}
