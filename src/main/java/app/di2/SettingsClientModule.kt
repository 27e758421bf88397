package app.di2

import android.content.Context
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.SettingsClient

/**
 * Asks LocationServices for a SettingsClient on each call.
 */
class SettingsClientModule {
    fun provideSettingsClient(context: Context): SettingsClient =
        LocationServices.getSettingsClient(context)
}
