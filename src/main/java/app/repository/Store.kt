/*
 * Two calls: load returns the kept value and save replaces it.
 */
package app.repository

/**
 * A value kept in one place: the app/storage stores delegate to [PrefsCache] (SharedPreferences) or [MemoryCache].
 */
interface Store<T> {
  fun load(): T

  fun save(value: T)
}
