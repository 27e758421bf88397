/*
 * Stores whether the app has yet been activated, in the default shared preferences through a
 * PrefsCache delegate.
 */
package app.storage

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import app.repository.FirstActivationRepository
import app.repository.PrefsCache
import app.repository.Store
import jp.co.alvador.snowpeak.model.data.FirstActivation

/**
 * With no saved flag, read reports the app as not activated. Every write also stamps the current
 * time under a key that read never uses.
 */
class FirstActivationStore private constructor(preferences: SharedPreferences) : Store<FirstActivation> by PrefsCache(
  preferences,
  read = { prefs ->
    FirstActivation(
      isNotActivated = prefs.getBoolean("first_activation", true),
    )
  },
  write = { editor, firstActivation ->
    editor
      .putBoolean("first_activation", firstActivation.isNotActivated)
      .putLong("first_activation_time", System.currentTimeMillis())
  },
), FirstActivationRepository {
  constructor(context: Context) : this(PreferenceManager.getDefaultSharedPreferences(context))
}
