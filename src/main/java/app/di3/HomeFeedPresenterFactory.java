package app.di3;

import app.ui.presenter.FeedView;

import jp.co.alvador.snowpeak.ui.fragment.HomeFeedFragment;

public final class HomeFeedPresenterFactory implements r7.d_2 {
  public static FeedView provide(HomeFeedBindings instance, HomeFeedFragment view) {
    // Passes the fragment to the module, then the result through r7.c_2.c.
    return r7.c_2.c(instance.provideFeedState(view));
  }
}
