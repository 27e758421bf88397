package app.di3

import androidx.fragment.app.Fragment
import app.ui.ActivityResultFinisher
import app.ui.ResultFinisher
import dagger.Module
import dagger.Provides
import jp.co.alvador.snowpeak.ui.fragment.PointGiftsFragment

@Module
class PointGiftsModule {
  /**
   * Each request builds a new ActivityResultFinisher around this fragment.
   */
  @Provides
  fun provideViewModelFactory(pointGiftsFragment: PointGiftsFragment): ResultFinisher {
    return ActivityResultFinisher(pointGiftsFragment)
  }

  /**
   * Throws ClassCastException for any other fragment type.
   */
  @Provides
  fun castToPointGiftsFragment(fragment: Fragment): PointGiftsFragment = fragment as PointGiftsFragment

  companion object
}
