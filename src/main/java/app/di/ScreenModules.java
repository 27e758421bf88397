package app.di;

import dagger.Module;

/**
 * The screens' modules of app.di3, installed in AppFragmentComponent (one fragment component for all fragments).
 * Left out: ShopNotificationModule (HomeFragmentModule binds its BackStackPresenter), MypagePleaseLoginFragmentModule and
 * FavoritePleaseLoginFragmentModule (FragmentBindingsModule binds their types once), LocationModule (app.di2's
 * LocationManagerModule binds LocationManager app-wide), ServiceBindingModule (app.di2's AuthStoreModule binds
 * PackageUriProvider) and the ones whose classes are outside the build.
 */
@Module(
    includes = {
      app.di3.BannerModule.class,
      app.di3.BlockAppUsageFragment2Module.class,
      app.di3.BlockAppUsageFragmentModule.class,
      app.di3.CameraFragmentCaster.class,
      app.di3.CampFieldModule.class,
      app.di3.CheckInActivityModule.class,
      app.di3.CheckInCampFieldBindingModule.class,
      app.di3.CheckInCampFieldCameraBindingModule.class,
      app.di3.CheckInCampFieldCompleteBindingModule.class,
      app.di3.CheckInCampFieldCompleteCastModule.class,
      app.di3.CheckInCampFieldCompleteHostModule.class,
      app.di3.CheckInCampFieldHostModule.class,
      app.di3.CheckInLocationModule.class,
      app.di3.CheckInModule.class,
      app.di3.ChildFragmentManagerModule.class,
      app.di3.ChildManagerModule.class,
      app.di3.FeaturedProductModule.class,
      app.di3.FeedListModule.class,
      app.di3.FragmentCastModule.class,
      app.di3.FragmentPortsModule.class,
      app.di3.FragmentViewModelModule.class,
      app.di3.HomeFragmentModule.class,
      app.di3.ImplBindingModule.class,
      app.di3.MypageFragmentCaster.class,
      app.di3.MypageModule.class,
      app.di3.MypageState.class,
      app.di3.NotificationInboxModule.class,
      app.di3.PointGiftsModule.class,
      app.di3.PortBinding.class,
      app.di3.PresenterBinding.class,
      app.di3.PrimaryFragmentModule.class,
      app.di3.ProductFragmentCaster.class,
      app.di3.ProfileFragmentState.class,
      app.di3.ProfileModule.class,
      app.di3.ProviderModule.class,
      app.di3.RecommendationModule.class,
      app.di3.RecyclerAdapterModule.class,
      app.di3.RepairStoreMapModule.class,
      app.di3.ReviewFragmentModule.class,
      app.di3.SearchFragmentModule.class,
      app.di3.SettingsFragmentModule.class,
      app.di3.SettingsModule.class,
      app.di3.ShopFragmentCaster.class,
      app.di3.ShopFragmentModule.class,
      app.di3.StaffDetailFragmentModule.class,
      app.di3.StateHolderModule.class,
      app.di3.StoreMapModule.class,
      app.di3.StyleCategoryModule.class,
      app.di3.StyleCategoryModule2.class,
      app.di3.StyleImageFragmentCaster.class,
      app.di3.StyleImageItemsModule.class,
      app.di3.SurveyFragmentModule.class,
      app.di3.WebViewFragmentModule.class
    })
public abstract class ScreenModules {}
