package app.di3;

import analytics.ViewCampaignBannerImageAnalytics;
import app.usecase.PopularUseCase;

public final class PopularUseCaseFactory implements r7.d_2 {
  public static PopularUseCase provide(PopularCategoryModule instance,
      ViewCampaignBannerImageAnalytics tracker) {
    // Passes the tracker to the module, then the result through r7.c_2.c.
    return r7.c_2.c(instance.bindPopularUseCase(tracker));
  }
}
