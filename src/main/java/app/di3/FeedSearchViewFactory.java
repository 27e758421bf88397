package app.di3;

import app.ui.presenter.FeedSearchView;

import jp.co.alvador.snowpeak.ui.fragment.FeedSearchFragment2;

public final class FeedSearchViewFactory implements r7.d_2 {
  public static FeedSearchView provide(ReviewFragmentModule instance, FeedSearchFragment2 fragment) {
    // Passes the fragment to the module, then the result through r7.c_2.c.
    return r7.c_2.c(instance.provideReviewState(fragment));
  }
}
