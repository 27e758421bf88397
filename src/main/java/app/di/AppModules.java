package app.di;

import dagger.Module;

/**
 * The app-wide modules of app.di2, installed in AppComponent. Left out: the modules whose bindings another module
 * gives (see FragmentBindingsModule) and the ones whose classes are outside the build.
 */
@Module(
    includes = {
      app.di2.AnalyticsModule.class,
      app.di2.AuthStoreModule.class,
      app.di2.BannerStoreModule.class,
      app.di2.CampaignModule.class,
      app.di2.CartRepositoryModule.class,
      app.di2.CartStoreModule.class,
      app.di2.ConnectivityModule.class,
      app.di2.CouponModule.class,
      app.di2.DeviceStoreModule.class,
      app.di2.DistanceCalculatorModule.class,
      app.di2.EnvironmentModule.class,
      app.di2.EnvironmentServiceModule.class,
      app.di2.EventLoggerModule.class,
      app.di2.FavoriteRepositoryModule.class,
      app.di2.FragmentRegistryModule.class,
      app.di2.FusedLocationModule.class,
      app.di2.GeoCacheModule.class,
      app.di2.HistoryRepositoryModule.class,
      app.di2.ImageCacheModule.class,
      app.di2.LocationHelperModule.class,
      app.di2.LocationManagerModule.class,
      app.di2.LocationTrackerModule.class,
      app.di2.NetworkMonitorModule.class,
      app.di2.NotificationStoreModule.class,
      app.di2.OrderRepositoryModule.class,
      app.di2.PagerModule.class,
      app.di2.PreferenceModule.class,
      app.di2.ReferrerReceiverModule.class,
      app.di2.RemoteDataModule.class,
      app.di2.SearchHistoryModule.class,
      app.di2.SearchModule.class,
      app.di2.SessionManagerModule.class,
      app.di2.SessionStoreModule.class,
      app.di2.SettingsClientModule.class,
      app.di2.ShopRepositoryModule.class,
      app.di2.SyncModule.class,
      app.di2.TrackingStoreModule.class
    })
public abstract class AppModules {}
