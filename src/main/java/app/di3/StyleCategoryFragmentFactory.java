package app.di3;

import androidx.fragment.app.Fragment;
import dagger.internal.Preconditions;

import jp.co.alvador.snowpeak.ui.fragment.StyleCategoryFragment;

public final class StyleCategoryFragmentFactory {
  public static StyleCategoryFragment provide(StyleCategoryModule instance, Fragment fragment) {
    // Passes the fragment to the module, then the result through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.castToStyleCategoryFragment(fragment));
  }
}
