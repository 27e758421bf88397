/*
 * Binds the generic ItemBinder<StyleCategoryItem, PhotoItemHolder> to StyleCategoryDelegate. Only
 * requests with exactly these type arguments get the delegate.
 */
package app.di3

import app.ui.adapter.ItemBinder
import app.ui.holder.PhotoItemHolder
import app.ui.holder.StyleCategoryDelegate
import dagger.Module
import dagger.Provides
import jp.co.alvador.snowpeak.model.ui.StyleCategoryItem

@Module
class StyleCategoryModule2 {

    @Provides
    fun provideStyleCategoryPresenter(style: StyleCategoryDelegate): ItemBinder<StyleCategoryItem, PhotoItemHolder> {
        return style
    }
}
