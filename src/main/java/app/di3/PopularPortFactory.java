package app.di3;

import analytics.PopularApparelTracker;
import app.usecase.PopularPort;
import dagger.internal.Preconditions;

public final class PopularPortFactory {
  public static PopularPort provide(PopularCategoryModule instance, PopularApparelTracker clickTracker) {
    // Passes the tracker to the module, then the result through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.bindPopularPort(clickTracker));
  }
}
