package app.di3;

import app.ui.presenter.FeedSearchView;
import dagger.internal.Preconditions;

import jp.co.alvador.snowpeak.ui.fragment.FeedSearchFragment2;

public final class FeedSearchViewFactory {
  public static FeedSearchView provide(ReviewFragmentModule instance, FeedSearchFragment2 fragment) {
    // Passes the fragment to the module, then the result through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideReviewState(fragment));
  }
}
