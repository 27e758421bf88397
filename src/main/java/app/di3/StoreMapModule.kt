/*
 * Provides the store map screen's dependencies. The graph's Fragment is cast to StoreMapFragment.
 * An analytics object built from AnalyticsLauncher serves as the location-setting use case. That
 * use case is passed to StoreMapViewModel together with the API client typed on ReflectTarget, the
 * fused location client and the permission and location-setting providers. A factory that wraps
 * the fragment in ActivityResultFinisher is also held here.
 */
package app.di3

import androidx.fragment.app.Fragment
import analytics.StoreMapLocationSettingAnalytics
import app.ui.ActivityResultFinisher
import app.ui.ResultFinisher
import app.usecase.StoreMapLocationSettingUseCase
import tracking.AnalyticsLauncher
import app.api.SnowPeakApiClient
import app.checkin.StoreMapViewModel
import app.location.LocationSettingProvider
import app.permission.PermissionGrantProvider
import app.reflect.ReflectTarget
import com.google.android.gms.location.FusedLocationProviderClient
import dagger.Module
import dagger.Provides
import jp.co.alvador.snowpeak.ui.fragment.StoreMapFragment

@Module
class StoreMapModule {

    fun provideStoreMapFragmentHost(storeMapFragment: StoreMapFragment):ResultFinisher{
        return ActivityResultFinisher(storeMapFragment)
    }

    /**
     * The cast throws ClassCastException if the graph's Fragment is not a StoreMapFragment.
     */
    @Provides
    fun castToStoreMapFragment(fragment: Fragment): StoreMapFragment {
        return fragment as StoreMapFragment
    }

    /**
     * The use case handed to the view model is the analytics object constructed by
     * provideStoreMapLocationSettingAnalytics.
     */
    @Provides
    fun provideStoreMapInteractor(delegate: StoreMapLocationSettingAnalytics): StoreMapLocationSettingUseCase {
        return delegate
    }

    /**
     * Creates a new StoreMapLocationSettingAnalytics on each request, wrapping whichever
     * AnalyticsLauncher the graph supplies.
     */
    @Provides
    fun provideStoreMapLocationSettingAnalytics(analyticsLauncher: AnalyticsLauncher): StoreMapLocationSettingAnalytics {
        return StoreMapLocationSettingAnalytics(analyticsLauncher)
    }

    /**
     * One view model per injection; the fragment keeps it for its lifetime and clears it in onDestroy.
     */
    @Provides
    fun provideStoreMapViewModel(
        apiClient: SnowPeakApiClient<ReflectTarget>,
        fusedLocationClient: FusedLocationProviderClient,
        permissionGrantProvider: PermissionGrantProvider,
        locationSettingProvider: LocationSettingProvider,
        storeMapLocationSettingUseCase: StoreMapLocationSettingUseCase
    ): StoreMapViewModel {
        // The arguments are passed positionally, so their order must follow StoreMapViewModel's
        // constructor when dependencies are added or removed.
        return StoreMapViewModel(
            apiClient,
            fusedLocationClient,
            permissionGrantProvider,
            locationSettingProvider,
            storeMapLocationSettingUseCase
        )
    }

    companion object

}
