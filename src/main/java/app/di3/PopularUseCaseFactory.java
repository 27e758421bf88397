package app.di3;

import analytics.ViewCampaignBannerImageAnalytics;
import app.usecase.PopularUseCase;
import dagger.internal.Preconditions;

public final class PopularUseCaseFactory {
  public static PopularUseCase provide(PopularCategoryModule instance,
      ViewCampaignBannerImageAnalytics tracker) {
    // Passes the tracker to the module, then the result through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.bindPopularUseCase(tracker));
  }
}
