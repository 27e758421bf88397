package app.di3;

import androidx.fragment.app.Fragment;
import dagger.internal.Preconditions;

import jp.co.alvador.snowpeak.ui.fragment.ProductCategoryApparelFragment;

public final class ApparelFragmentFactory {
  public static ProductCategoryApparelFragment provide(CampFieldModule instance, Fragment fragment) {
    // Passes the fragment to the module, then the result through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.castToCampFieldFragment(fragment));
  }
}
