/*
 * Adds no members to SortBase; being open, it can be subclassed further.
 */
package app.sort

internal open class DefaultSnowPeakApi : SortBase()
