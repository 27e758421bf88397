/*
 * Constructs a new RepairHistoriesAdapter and a new RepairKarteAdapter on each request. Neither
 * method is scoped, so each injection gets its own adapter.
 */
package app.di3

import app.ui.adapter.RepairHistoriesAdapter
import app.ui.adapter.RepairKarteAdapter
import dagger.Module
import dagger.Provides

@Module
class ProviderModule {
  @Provides
  fun provideRepairHistoriesAdapter(): RepairHistoriesAdapter {
    return RepairHistoriesAdapter()
  }

  @Provides
  fun provideRepairKarteAdapter(): RepairKarteAdapter {
    return RepairKarteAdapter()
  }
}
