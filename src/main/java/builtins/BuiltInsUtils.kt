/*
 * Returns true only when Ga.e_2.x accepts the descriptor and its derived name is in
 * getSafeFqNames.
 */
package builtins

import Ka.c_2
import ea.e_2

fun PlatformFqNames.containsClassFqName(classDescriptor: e_2): Boolean {
    return Ga.e_2.x(classDescriptor) && getSafeFqNames().contains(c_2.k(classDescriptor)?.g())
}
