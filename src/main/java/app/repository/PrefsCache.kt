/*
 * Reads the value from SharedPreferences on the first load and keeps it. save writes through one
 * editor with apply, which commits in the background, and puts the value in the cache so the next
 * load skips the preferences.
 */
package app.repository

import android.content.SharedPreferences

/**
 * A [Store] kept in SharedPreferences: [read] builds the value from the preferences, [write] puts it into one edit.
 * The value read is cached until the next save.
 */
class PrefsCache<T>(
  private val preferences: SharedPreferences,
  private val read: (SharedPreferences) -> T,
  private val write: (SharedPreferences.Editor, T) -> SharedPreferences.Editor,
) : Store<T> {
  private var cached: T? = null

  override fun load(): T = cached ?: read(preferences).also { cached = it }

  override fun save(value: T) {
    write(preferences.edit(), value).apply()
    cached = value
  }
}
