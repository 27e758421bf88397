package app.di3;

import analytics.PopularApparelTracker;
import app.usecase.PopularPort;

public final class PopularPortFactory implements r7.d_2 {
  public static PopularPort provide(PopularCategoryModule instance, PopularApparelTracker clickTracker) {
    // Passes the tracker to the module, then the result through r7.c_2.c.
    return r7.c_2.c(instance.bindPopularPort(clickTracker));
  }
}
