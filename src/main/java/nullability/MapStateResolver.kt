/*
 * Resolves states from a fixed map through NullabilityAnnotationStates.stateFor, memoizing results
 * per name in a function created by a lock-based storage manager.
 */
package nullability

import storage.LockBasedStorageManager
import naming.FqName
import naming.NullabilityAnnotationStates

class MapStateResolver<T>(val states: Map<FqName, T>) : AnnotationStateResolver<T> {

    private val storageManager = LockBasedStorageManager("Java nullability annotation states")

    private val cache = storageManager.createMemoizedFunctionWithNullableValues<FqName, T> { fqName ->
        NullabilityAnnotationStates.stateFor(fqName, states)
    }

    override fun get(fqName: FqName): T? = cache(fqName)
}
