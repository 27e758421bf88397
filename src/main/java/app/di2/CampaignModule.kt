/*
 * Binds the AccessTokenSource interface, imported here under the alias AccessTokenProvider, to the
 * injected AccessTokenRepository.
 */
package app.di2

import analytics.AccessTokenRepository
import usecase.AccessTokenSource as AccessTokenProvider
import dagger.Module
import dagger.Provides

@Module
class CampaignModule {
    @Provides
    fun bindCampaignStore(impl: AccessTokenRepository): AccessTokenProvider = impl
}
