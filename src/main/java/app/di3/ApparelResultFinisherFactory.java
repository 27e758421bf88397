package app.di3;

import app.ui.ResultFinisher;
import dagger.internal.Preconditions;

import jp.co.alvador.snowpeak.ui.fragment.ProductCategoryApparelFragment;

public final class ApparelResultFinisherFactory {
  public static ResultFinisher provide(CampFieldModule instance,
      ProductCategoryApparelFragment fragment) {
    // Passes the fragment to the module, then the result through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideViewModelFactory(fragment));
  }
}
