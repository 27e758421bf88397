package app.di3;

import app.ui.ResultFinisher;
import dagger.internal.Preconditions;

import jp.co.alvador.snowpeak.ui.fragment.PointGiftsFragment;

public final class PointGiftsResultFinisherFactory {
  public static ResultFinisher provide(PointGiftsModule instance, PointGiftsFragment fragment) {
    // Passes the fragment to the module, then the result through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideViewModelFactory(fragment));
  }
}
