/*
 * Combines Singles by merging them, so values arrive in whichever order the sources finish, then
 * collects them into one list and sorts it back to argument order. zip2 and zip3 tag values with
 * ValueTypeErasure cases sorted by their order; zipAll tags each value with its source index.
 */
package app.util

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.Singles

/**
 * 2つのSingleの結果を、元の順序のままPairにまとめて返す
 */
fun <T1 : Any, T2 : Any> Singles.zip2(
    s1: Single<T1>,
    s2: Single<T2>,
): Single<Pair<T1, T2>> {
    // One-element lists let reduce concatenate the merged values; reduce gives a Maybe, which
    // toSingle turns back into a Single.
    return Single.merge(
        s1.map { listOf<ValueTypeErasure>(ValueTypeErasure.T1(it)) },
        s2.map { listOf<ValueTypeErasure>(ValueTypeErasure.T2(it)) },
    )
        .reduce { s1, s2 -> s1 + s2 }
        .toSingle()
        .map { ts ->
            check(ts.size == 2)
            // If s2 finished first the list is [T2, T1]; sorting restores [T1, T2], and a failed
            // check ends the Single with IllegalStateException.
            val sorted = ts.sortedBy { it.order }
            check(sorted[0] is ValueTypeErasure.T1<*>)
            check(sorted[1] is ValueTypeErasure.T2<*>)
            @Suppress("UNCHECKED_CAST")
            val t1 = (sorted[0] as ValueTypeErasure.T1<T1>).value
            @Suppress("UNCHECKED_CAST")
            val t2 = (sorted[1] as ValueTypeErasure.T2<T2>).value
            Pair(t1, t2)
        }
}

/**
 * 3つのSingleの結果を、元の順序のままTripleにまとめて返す
 */
fun <T1 : Any, T2 : Any, T3 : Any> Singles.zip3(
    s1: Single<T1>,
    s2: Single<T2>,
    s3: Single<T3>,
): Single<Triple<T1, T2, T3>> {
    // Same tag-and-sort scheme as zip2, with a third tag.
    return Single.merge(
        s1.map { listOf<ValueTypeErasure>(ValueTypeErasure.T1(it)) },
        s2.map { listOf<ValueTypeErasure>(ValueTypeErasure.T2(it)) },
        s3.map { listOf<ValueTypeErasure>(ValueTypeErasure.T3(it)) },
    )
        .reduce { s1, s2 -> s1 + s2 }
        .toSingle()
        .map { t ->
            check(t.size == 3)
            val sorted = t.sortedBy { it.order }
            check(sorted[0] is ValueTypeErasure.T1<*>)
            check(sorted[1] is ValueTypeErasure.T2<*>)
            check(sorted[2] is ValueTypeErasure.T3<*>)
            @Suppress("UNCHECKED_CAST")
            val t1 = (sorted[0] as ValueTypeErasure.T1<T1>).value
            @Suppress("UNCHECKED_CAST")
            val t2 = (sorted[1] as ValueTypeErasure.T2<T2>).value
            @Suppress("UNCHECKED_CAST")
            val t3 = (sorted[2] as ValueTypeErasure.T3<T3>).value
            Triple(t1, t2, t3)
        }
}

/**
 * 複数のSingleをzipし、すべての結果が揃った時点でリストにして返す独自実装
 */
fun <T : Any> Singles.zipAll(source: Iterable<Single<T>>) : Single<List<T>> {
    // Handled up front because reducing an empty merge yields nothing, and toSingle would then
    // fail with NoSuchElementException.
    if (source.count() == 0) {
        return Single.create<List<T>> { it.onSuccess(emptyList()) }
    }

    return Single
        .merge(
            source.withIndex()
                .map { s ->
                    s.value.map { t ->
                        listOf(s.index to t)
                    }
                }
        )
        .reduce { s1, s2 -> s1 + s2 }
        .toSingle()
        .map { t ->
            // 元の順序に並べ直してから値だけを取り出す
            check(t.size == source.count())
            // Sources A, B, C finishing C, A, B give [(2,c),(0,a),(1,b)]; sorting by index yields
            // [a, b, c].
            t.sortedWith(Comparator { first, second ->
                compareValues(first.first, second.first)
            }).map { it.second }
        }
}
