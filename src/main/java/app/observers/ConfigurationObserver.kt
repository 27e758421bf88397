/*
 * Contract for adding and removing Sink listeners of Configuration values. The implementing class
 * decides when those sinks are fed.
 */
package app.observers

import android.content.res.Configuration
import app.util.pool.Sink

interface ConfigurationObserver {
  fun addConfigurationListener(listener: Sink<Configuration>)

  fun removeConfigurationListener(listener: Sink<Configuration>)
}
