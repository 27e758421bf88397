package descriptors

import Da.c_2

/**
 * FQ name of the annotation marking platform-dependent declarations.
 */
val platformDependentFqName = c_2("kotlin.internal.PlatformDependent")
