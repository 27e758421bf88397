package app.di3

import androidx.fragment.app.Fragment
import app.ui.ActivityResultFinisher
import app.ui.ResultFinisher
import app.ui.adapter.PointGiftAdapter
import dagger.Module
import dagger.Provides
import jp.co.alvador.snowpeak.ui.fragment.PointGiftsFragment

@Module
class PointGiftsModule {
  /**
   * Each request builds a new ActivityResultFinisher around this fragment.
   */
  fun provideViewModelFactory(pointGiftsFragment: PointGiftsFragment): ResultFinisher {
    return ActivityResultFinisher(pointGiftsFragment)
  }

  /**
   * Throws ClassCastException for any other fragment type.
   */
  @Provides
  fun castToPointGiftsFragment(fragment: Fragment): PointGiftsFragment = fragment as PointGiftsFragment

  /**
   * A new, empty adapter for each fragment; the fragment fills it once the gifts are loaded.
   */
  @Provides
  fun providePointGiftAdapter(): PointGiftAdapter = PointGiftAdapter()

  companion object
}
