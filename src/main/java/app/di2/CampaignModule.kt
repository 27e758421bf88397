package app.di2

import analytics.AccessTokenRepository
import app.domain.AccessTokenProvider

/**
 * Exposes AccessTokenRepository as AccessTokenProvider; callers see only the interface.
 */
class CampaignModule {
    fun bindCampaignStore(impl: AccessTokenRepository): AccessTokenProvider = impl
}
