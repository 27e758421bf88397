package app.di3;

import app.ui.ResultFinisher;
import dagger.internal.Preconditions;

import jp.co.alvador.snowpeak.ui.fragment.CheckInConfirmFragment;

public final class SearchResultFinisherFactory {
  public static ResultFinisher provide(SearchFragmentModule instance,
      CheckInConfirmFragment fragment) {
    // Passes the fragment to the module, then the result through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideViewModelFactory(fragment));
  }
}
