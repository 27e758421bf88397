/*
 * Keeps the value in a field: load returns whatever save stored last, or the initial value before
 * any save.
 */
package app.repository

/**
 * A [Store] kept in memory only: it starts at [initial] and holds the last value saved, so each
 * new instance starts over.
 */
class MemoryCache<T>(initial: T) : Store<T> {
  private var value: T = initial

  override fun load(): T = value

  override fun save(value: T) {
    this.value = value
  }
}
