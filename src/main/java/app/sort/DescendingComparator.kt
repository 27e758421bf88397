/*
 * Orders comparables in reverse by comparing b to a; reversed() returns the ascending singleton.
 */
package app.sort

import java.util.Comparator

internal object DescendingComparator : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = b.compareTo(a)

    override fun reversed(): Comparator<Comparable<Any>> = AscendingComparator
}
