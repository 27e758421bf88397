/*
 * Contract for adding and removing Sink listeners that receive Int values.
 */
package app.observers

import app.util.pool.Sink

interface IntegerObserver {
  fun addIntegerListener(listener: Sink<Int>)
  fun removeIntegerListener(listener: Sink<Int>)
}
