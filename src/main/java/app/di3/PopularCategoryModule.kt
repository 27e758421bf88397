/*
 * Wires the popular-category screen. Five analytics tracker classes fill the popular router,
 * state, repository, use case and port interfaces. A binder and a view-holder factory serve the
 * list. The click listener is taken from the ProductCategoriesFragment that the injected Fragment
 * is cast to. Each bind returns its argument unchanged.
 */
package app.di3

import androidx.fragment.app.Fragment
import app.port.PopularPort
import app.port.PopularRouter
import app.port.PopularRepository
import app.port.PopularUseCase
import app.port.PopularState
import app.ui.adapter.ItemBinder
import app.ui.adapter.ViewFactory
import app.ui.holder.PopularCategoryBinder
import app.ui.holder.PopularCategoryViewHolder
import app.ui.holder.PopularCategoryViewHolderFactory
import app.ui.presenter.PopularCategoryClickListener
import analytics.PopularApparelTracker
import analytics.PopularGearTracker
import analytics.StaffRecommendTracker
import analytics.StaffRecommendLinkAnalytics
import analytics.ViewCampaignBannerImageAnalytics
import dagger.Module
import dagger.Provides
import jp.co.alvador.snowpeak.model.ui.PopularCategoryItem
import jp.co.alvador.snowpeak.ui.fragment.ProductCategoriesFragment

@Module
class PopularCategoryModule {
  @Provides fun bindPopularRouter(impl: PopularGearTracker): PopularRouter = impl

  @Provides fun bindPopularState(impl: StaffRecommendTracker): PopularState = impl

  @Provides fun bindPopularRepository(impl: StaffRecommendLinkAnalytics): PopularRepository = impl

  @Provides fun bindPopularUseCase(impl: ViewCampaignBannerImageAnalytics): PopularUseCase = impl

  /**
   * The binder is typed on PopularCategoryItem and PopularCategoryViewHolder. Its holder type must
   * match the ViewFactory bound next, so both sides work with the same holder class.
   */
  @Provides fun bindPopularItemViewHolder(
    impl: PopularCategoryBinder,
  ): ItemBinder<PopularCategoryItem, PopularCategoryViewHolder> = impl

  @Provides fun bindPopularAdapterHolder(impl: PopularCategoryViewHolderFactory): ViewFactory<PopularCategoryViewHolder> = impl

  @Provides fun bindPopularPort(impl: PopularApparelTracker): PopularPort = impl

  /**
   * The listener is read from the fragment's popularCategoryClickListener property when injected,
   * so later reassignments are not seen.
   */
  @Provides
  fun providePopularPresenter(fragment: ProductCategoriesFragment): PopularCategoryClickListener {
    return fragment.popularCategoryClickListener
  }

  /**
   * Throws ClassCastException for any other fragment class. providePopularPresenter depends on
   * this cast.
   */
  @Provides
  fun castToPopularFragment(fragment: Fragment): ProductCategoriesFragment = fragment as ProductCategoriesFragment
}
