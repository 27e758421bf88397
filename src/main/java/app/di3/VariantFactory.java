package app.di3;

import analytics.PopularGearTracker;
import app.usecase.PopularRouter;
import dagger.internal.Preconditions;

public final class VariantFactory {
  public static PopularRouter provide(PopularCategoryModule instance, PopularGearTracker tracker) {
    // Passes the tracker to the module, then the result through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.bindPopularRouter(tracker));
  }
}
