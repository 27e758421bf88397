/*
 * Binds, in the shared fragment component, the interfaces that the news feed, the camp-field
 * check-in steps and the products top inject. Most providers are plain upcasts from a concrete
 * class Dagger builds to the interface a screen asks for. The others read from the Fragment being
 * injected, by casting it, taking a member it exposes, or asking for its parent with
 * requireParentFragment, which throws IllegalStateException when there is none. Those providers
 * therefore work only for the fragment class they name. The plan presenter is built by hand from
 * the fragment, and the location manager is delegated to LocationModule's provider.
 */
package app.di

import androidx.fragment.app.Fragment
import analytics.StaffRecommendLinkAnalytics
import analytics.ViewCampaignBannerImageAnalytics
import app.presenter.CampFieldPlanPresenter
import app.presenter.CheckInCampFieldCameraPresenter
import app.presenter.CheckInCompletePresenter
import app.presenter.HomeFeedTopPresenter
import app.di3.LocationModule
import app.location.FusedLocationManager
import app.ui.presenter.FeedPresenter
import app.ui.presenter.FeedView
import jp.co.alvador.snowpeak.ui.fragment.HomeFeedFragment
import app.ui.adapter.ItemBinder
import app.ui.adapter.ViewFactory
import app.ui.holder.PopularCategoryBinder
import app.ui.holder.PopularCategoryViewHolder
import app.ui.holder.PopularCategoryViewHolderFactory
import app.ui.presenter.CameraPresenter
import app.ui.presenter.CampFieldPlanPresenterContract
import app.ui.presenter.CampFieldPlanView
import app.ui.presenter.CheckInCompleteContract
import app.ui.presenter.PopularCategoryClickListener
import dagger.Module
import dagger.Provides
import jp.co.alvador.snowpeak.model.ui.PopularCategoryItem
import jp.co.alvador.snowpeak.ui.location.LocationManager
import jp.co.alvador.snowpeak.ui.fragment.ProductCategoriesFragment
import jp.co.alvador.snowpeak.ui.fragment.ProductCategoryFragment
import usecase.EventTrackingUseCase
import usecase.StaffRecommendLinkTracker
import usecase.ViewCampaignBannerImageTracker

/**
 * The types that the screens inject and that no module of app.di3 in the component binds: the check-in camera and
 * completion presenters, and the products top's popular-category rows and trackers (app.di3's PopularCategoryModule
 * binds them too, but with tracker types that stand nowhere, so it stays out of the build).
 */
@Module
class ScreenBindingsModule {
    /** The news home feed (app.di3's HomeFeedFragmentModule binds it to types that stand nowhere). */
    @Provides
    fun provideFeedView(fragment: Fragment): FeedView = (fragment as HomeFeedFragment).feedView

    /**
     * A pure upcast: HomeFeedTopPresenter must implement FeedPresenter, and the feed gets whatever
     * instance that class's own binding yields.
     */
    @Provides
    fun provideFeedPresenter(presenter: HomeFeedTopPresenter): FeedPresenter = presenter

    @Provides
    fun provideCameraPresenter(presenter: CheckInCampFieldCameraPresenter): CameraPresenter = presenter

    /** The camp-field check-in's plan select step (CheckInCampFieldPlanSelectFragment is its view). */
    @Provides
    fun provideCampFieldPlanPresenter(fragment: Fragment, eventTrackingUseCase: EventTrackingUseCase): CampFieldPlanPresenterContract =
        CampFieldPlanPresenter(fragment as CampFieldPlanView, eventTrackingUseCase)

    /** The camp-field check-in map's location (app.di3's LocationModule; the generators leave that module out). */
    @Provides
    fun provideLocationManager(locationManager: FusedLocationManager): LocationManager =
        LocationModule().provideLocationManager(locationManager)

    @Provides
    fun provideCheckInCompletePresenter(presenter: CheckInCompletePresenter): CheckInCompleteContract = presenter

    /** The gear page (ProductCategoryFragment2) hands featured-product taps to the category screen that hosts it. */
    @Provides
    fun provideProductCategoryFragment(fragment: Fragment): ProductCategoryFragment =
        fragment.requireParentFragment() as ProductCategoryFragment

    /**
     * Reads the listener off the fragment at injection time, so any fragment other than
     * ProductCategoriesFragment that requests it throws ClassCastException.
     */
    @Provides
    fun providePopularCategoryClickListener(fragment: Fragment): PopularCategoryClickListener =
        (fragment as ProductCategoriesFragment).popularCategoryClickListener

    /**
     * Hands the concrete binder out under the generic adapter type, so an adapter typed on
     * PopularCategoryItem and PopularCategoryViewHolder receives it; the factory below does the
     * same for view holders.
     */
    @Provides
    fun providePopularCategoryBinder(binder: PopularCategoryBinder): ItemBinder<PopularCategoryItem, PopularCategoryViewHolder> = binder

    @Provides
    fun providePopularCategoryViewHolderFactory(factory: PopularCategoryViewHolderFactory): ViewFactory<PopularCategoryViewHolder> =
        factory

    /**
     * The two trackers are upcasts as well: use cases that depend on the tracker interfaces get
     * the analytics classes, which must implement them.
     */
    @Provides
    fun provideStaffRecommendLinkTracker(tracker: StaffRecommendLinkAnalytics): StaffRecommendLinkTracker = tracker

    @Provides
    fun provideViewCampaignBannerImageTracker(tracker: ViewCampaignBannerImageAnalytics): ViewCampaignBannerImageTracker =
        tracker
}
