package app.di3;

import androidx.fragment.app.Fragment;

import jp.co.alvador.snowpeak.ui.fragment.FeedSearchFragment2;

public final class FeedSearchFragmentFactory implements r7.d_2 {
  public static FeedSearchFragment2 provide(ReviewFragmentModule instance, Fragment fragment) {
    // Passes the fragment to the module, then the result through r7.c_2.c.
    return r7.c_2.c(instance.castToReviewFragment(fragment));
  }
}
