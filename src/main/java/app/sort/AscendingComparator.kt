/*
 * Orders comparables naturally; reversed() returns the descending singleton instead of wrapping
 * this comparator.
 */
package app.sort

import java.util.Comparator

internal object AscendingComparator : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = a.compareTo(b)

    override fun reversed(): Comparator<Comparable<Any>> = DescendingComparator
}
