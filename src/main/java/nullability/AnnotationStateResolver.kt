/*
 * Interface for looking up a state of type T by fully qualified name, with an empty-map default.
 */
package nullability

import naming.FqName

interface AnnotationStateResolver<T> {

    fun get(fqName: FqName): T?

    companion object {

        val defaultStates: AnnotationStateResolver<Nothing> = MapStateResolver(emptyMap())
    }
}
