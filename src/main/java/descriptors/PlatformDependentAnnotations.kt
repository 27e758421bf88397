package descriptors

import kotlin.reflect.jvm.internal.impl.name.FqName

/**
 * FQ name of the annotation marking platform-dependent declarations.
 */
val platformDependentFqName = FqName("kotlin.internal.PlatformDependent")
