package app.di3;

import androidx.fragment.app.Fragment;
import dagger.internal.Preconditions;

import jp.co.alvador.snowpeak.ui.fragment.FeedSearchFragment2;

public final class FeedSearchFragmentFactory {
  public static FeedSearchFragment2 provide(ReviewFragmentModule instance, Fragment fragment) {
    // Passes the fragment to the module, then the result through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.castToReviewFragment(fragment));
  }
}
