package app.di3;

import app.contract.StylePresenter;
import dagger.internal.Preconditions;

import java.util.List;

import jp.co.alvador.snowpeak.model.ui.StyleCategoryItem;

public final class StyleCategoryListFactory {
  public static List<StyleCategoryItem> provide(StyleCategoryModule instance,
      StylePresenter presenter) {
    // Passes the presenter to the module, then the list through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideStyleCategoryItems(presenter));
  }
}
