/*
 * Provides QuotaManager from its create factory, called on every unscoped request.
 */
package app.di2

import app.quota.QuotaManager
import dagger.Module
import dagger.Provides

@Module
class QuotaModule {
    @Provides
    fun provideQuota(): QuotaManager = QuotaManager.create()
}
