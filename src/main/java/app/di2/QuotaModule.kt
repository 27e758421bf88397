package app.di2

import app.quota.QuotaManager

/**
 * Delegates to QuotaManager.create() on every call; nothing is kept here.
 */
class QuotaModule {
    fun provideQuota(): QuotaManager = QuotaManager.create()
}
