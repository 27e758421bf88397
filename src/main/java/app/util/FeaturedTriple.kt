package app.util

/**
 * One column of the featured product list, as FeaturedProductModule names it.
 */
typealias FeaturedTriple<A, B, C> = Triple<A, B, C>
