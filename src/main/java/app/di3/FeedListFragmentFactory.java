package app.di3;

import androidx.fragment.app.Fragment;
import dagger.internal.Preconditions;

import jp.co.alvador.snowpeak.ui.fragment.FeedListFragment;

public final class FeedListFragmentFactory {
  public static FeedListFragment provide(FeedListModule instance, Fragment fragment) {
    // Passes the fragment to the module, then the result through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.castToFeedListFragment(fragment));
  }
}
