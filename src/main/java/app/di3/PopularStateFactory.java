package app.di3;

import analytics.StaffRecommendTracker;
import app.usecase.PopularState;
import dagger.internal.Preconditions;

public final class PopularStateFactory {
  public static PopularState provide(PopularCategoryModule instance, StaffRecommendTracker tracker) {
    // Passes the tracker to the module, then the result through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.bindPopularState(tracker));
  }
}
