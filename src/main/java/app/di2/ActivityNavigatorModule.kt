package app.di2

import android.app.Activity
import android.content.Context
import app.ui.UrlOpener
import app.ui.WebUrlOpener

/**
 * The context must be an Activity; any other context throws ClassCastException.
 */
class ActivityNavigatorModule {
    fun provideActivityNavigator(context: Context): UrlOpener =
        WebUrlOpener(context as Activity)
}
