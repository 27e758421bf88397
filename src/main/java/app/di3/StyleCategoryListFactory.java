package app.di3;

import app.contract.StylePresenter;

import java.util.List;

import jp.co.alvador.snowpeak.model.ui.StyleCategoryItem;

public final class StyleCategoryListFactory implements r7.d_2 {
  public static List<StyleCategoryItem> provide(StyleCategoryModule instance,
      StylePresenter presenter) {
    // Passes the presenter to the module, then the list through r7.c_2.c.
    return r7.c_2.c(instance.provideStyleCategoryItems(presenter));
  }
}
