package app.di3

import androidx.fragment.app.Fragment
import analytics.StoreMapLocationSettingAnalytics
import app.ui.ActivityResultFinisher
import app.ui.ResultFinisher
import app.usecase.StoreMapLocationSettingUseCase
import dagger.Module
import dagger.Provides
import jp.co.alvador.snowpeak.ui.fragment.StoreMapFragment

@Module
class StoreMapModule {

    /**
     * Uses the cast below, so a wrong Fragment type fails with ClassCastException before wrapping.
     */
    @Provides
    fun provideStoreMapFragmentHost(storeMapFragment: StoreMapFragment):ResultFinisher{
        return ActivityResultFinisher(storeMapFragment)
    }

    @Provides
    fun castToStoreMapFragment(fragment: Fragment): StoreMapFragment {
        return fragment as StoreMapFragment
    }

    /**
     * The location-setting use case is served by this analytics instance as is.
     */
    @Provides
    fun provideStoreMapInteractor(delgate: StoreMapLocationSettingAnalytics): StoreMapLocationSettingUseCase {
        return delgate
    }

    companion object

}
