package descriptors

import Da.b_2
import Da.c_2
import Da.f_2
import ea.e_2

/**
 * Provides access to class descriptors.
 */
interface ClassResolver {
    /**
     * Resolves a class descriptor by ClassId.
     */
    fun resolveClassId(classId: b_2): e_2

    /**
     * Checks whether the package contains a class with the given name.
     */
    fun hasClass(fqName: c_2, name: f_2): Boolean

    /**
     * Gets all class descriptors from a package.
     */
    fun getClassesInPackage(fqName: c_2): Collection<e_2>
}
