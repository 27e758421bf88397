/*
 * Supplies app-wide objects to the application component. Each store is built from the Context
 * this module exposes. @Singleton makes Dagger build a store once, on first request, and hand that
 * same instance to every consumer in any descendant component. Providers without @Singleton, such
 * as those for the location setting store and the startup checker, run again on every injection.
 */
package app.di

import android.content.Context
import app.api.ApiClient
import app.api.SnowPeakApi2
import app.api.SnowPeakApiClient
import app.checkin.StartupChecker
import app.json.JsonAdapterContainer
import app.json.JsonConverterFactoryBuilder
import app.json.JsonDeserializer
import app.location.LocationSettingStore
import app.reflect.ReflectTarget
import app.repository.DeviceTokenRepository
import app.repository.TokenSetRepository
import app.storage.CardBarcodeStore
import app.storage.HomeFeedSearchHistoryStore
import app.storage.InstallReferrerStore
import app.storage.LocationSettingsAcceptanceStore
import app.storage.SearchHistoryStore
import app.storage.SessionTokenStore
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton
import jp.co.alvador.snowpeak.model.Environment

/**
 * The app-wide instances that no module of app.di2 builds: the plain Context those modules take (the application),
 * the stores that app.di2 only binds to their interfaces, the startup gate, and the API client that PagerModule binds to SnowPeakApi2.
 * The stores cache what they read, so each is one instance for the whole app.
 */
@Module
class AppModule {
    @Provides
    fun provideContext(@ApplicationContext context: Context): Context = context

    @Provides
    @Singleton
    fun provideSessionTokenStore(context: Context): SessionTokenStore = SessionTokenStore(context)

    @Provides
    @Singleton
    fun provideCardBarcodeStore(context: Context): CardBarcodeStore = CardBarcodeStore(context)

    @Provides
    @Singleton
    fun provideSearchHistoryStore(context: Context): SearchHistoryStore = SearchHistoryStore(context)

    @Provides
    @Singleton
    fun provideHomeFeedSearchHistoryStore(context: Context): HomeFeedSearchHistoryStore = HomeFeedSearchHistoryStore(context)

    /**
     * Shared like the other stores, so a value saved through one consumer is seen by every other
     * consumer in the process.
     */
    @Provides
    @Singleton
    fun provideInstallReferrerStore(context: Context): InstallReferrerStore = InstallReferrerStore(context)

    /** Kept in memory only: one instance, so every screen sees the answer given on another. */
    @Provides
    @Singleton
    fun provideLocationSettingsAcceptanceStore(): LocationSettingsAcceptanceStore = LocationSettingsAcceptanceStore()

    /** Reads the system location switches afresh on every call, so it keeps no state. */
    @Provides
    fun provideLocationSettingStore(context: Context): LocationSettingStore = LocationSettingStore(context)

    /** The startup gate (maintenance and required version) of the start screen and the block screen. */
    @Provides
    fun provideStartupChecker(apiClient: SnowPeakApi2, environment: Environment): StartupChecker =
        StartupChecker(apiClient, environment)

    /**
     * One client (one OkHttp client and token authenticator) for the app, on the JSON bindings of PagerModule.
     */
    @Provides
    @Singleton
    fun provideApiClient(
        context: Context,
        tokenSetRepository: TokenSetRepository,
        deviceTokenRepository: DeviceTokenRepository,
        jsonAdapterContainer: JsonAdapterContainer<ReflectTarget>,
        jsonConverterFactoryBuilder: JsonConverterFactoryBuilder<ReflectTarget>,
        jsonDeserializerBuilder: JsonDeserializer.Builder<ReflectTarget>,
    ): SnowPeakApiClient<ReflectTarget> = ApiClient(
        context,
        tokenSetRepository,
        deviceTokenRepository,
        jsonAdapterContainer,
        jsonConverterFactoryBuilder,
        jsonDeserializerBuilder,
    )
}
