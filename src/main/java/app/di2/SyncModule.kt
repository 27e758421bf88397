/*
 * Binds ViewStylePictureTracker to the injected ViewStylePictureAnalytics, returned as the tracker
 * interface.
 */
package app.di2

import analytics.ViewStylePictureAnalytics
import usecase.ViewStylePictureTracker
import dagger.Module
import dagger.Provides

@Module
class SyncModule {
    @Provides
    fun bindSync(impl: ViewStylePictureAnalytics): ViewStylePictureTracker = impl
}
