package app.di3

import dagger.Module
import dagger.Provides
import jp.co.alvador.snowpeak.model.ui.StyleCategoryItem
import jp.co.alvador.snowpeak.ui.fragment.StyleImageFragment
import app.ui.holder.PhotoItemHolderFactory
import presenter.StyleImagePagerCallback

@Module
class StyleImageItemsModule {
  /**
   * Returns the fragment's items list as read at injection time.
   */
  // Bound in app.di.FragmentBindingsModule (the style category list binds its own list too).
  fun provideStyleCategoryItems(impl: StyleImageFragment): List<StyleCategoryItem> = impl.items

  /** The pager of the fragment, as the picture presenter drives it. */
  @Provides
  fun provideStyleImagePagerCallback(fragment: StyleImageFragment): StyleImagePagerCallback = fragment.pagerCallback

  @Provides
  fun providePhotoItemHolderFactory(): PhotoItemHolderFactory = PhotoItemHolderFactory()

  companion object
}
