/*
 * Binds ViewSignUpFromCheckinHistoryTracker, aliased locally as SignUpFromCheckinHistoryTracker,
 * to the injected ViewSignUpFromCheckinHistoryAnalytics; the alias does not change the binding
 * key.
 */
package app.di2

import analytics.ViewSignUpFromCheckinHistoryAnalytics
import usecase.ViewSignUpFromCheckinHistoryTracker as SignUpFromCheckinHistoryTracker
import dagger.Module
import dagger.Provides

@Module
class CartStoreModule {
    @Provides
    fun bindCartStore(impl: ViewSignUpFromCheckinHistoryAnalytics): SignUpFromCheckinHistoryTracker = impl
}
