/*
 * Supplies UrlOpener as a WebUrlOpener built from the activity-qualified context.
 */
package app.di2

import android.app.Activity
import android.content.Context
import app.ui.UrlOpener
import app.ui.WebUrlOpener
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ActivityContext

@Module
class ActivityNavigatorModule {
    /**
     * The cast throws ClassCastException if the bound context is not an Activity.
     */
    @Provides
    fun provideActivityNavigator(@ActivityContext context: Context): UrlOpener =
        WebUrlOpener(context as Activity)
}
