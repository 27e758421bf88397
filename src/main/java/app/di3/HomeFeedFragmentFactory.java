package app.di3;

import androidx.fragment.app.Fragment;
import dagger.internal.Preconditions;

import jp.co.alvador.snowpeak.ui.fragment.HomeFeedFragment;

public final class HomeFeedFragmentFactory {
  public static HomeFeedFragment provide(HomeFeedFragmentModule instance, Fragment fragment) {
    // Passes the fragment to the module, then the result through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.castToHomeFeedFragment(fragment));
  }
}
