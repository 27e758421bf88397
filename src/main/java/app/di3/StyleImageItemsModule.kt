package app.di3

import dagger.Module
import dagger.Provides
import jp.co.alvador.snowpeak.model.ui.StyleCategoryItem
import jp.co.alvador.snowpeak.ui.fragment.StyleImageFragment

@Module
class StyleImageItemsModule {
  /**
   * Returns the fragment's items list as read at injection time.
   */
  @Provides
  fun provideStyleCategoryItems(impl: StyleImageFragment): List<StyleCategoryItem> = impl.items

  companion object
}
