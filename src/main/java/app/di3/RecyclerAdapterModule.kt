package app.di3

import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.StyleCategoryAdapter2
import dagger.Module
import dagger.Provides

@Module
class RecyclerAdapterModule {
  /**
   * The star-projected holder type hides the adapter's concrete holder from callers (the picture pager).
   */
  @Provides fun bindRecyclerAdapter(impl: StyleCategoryAdapter2): RecyclerView.Adapter<*> = impl

  companion object
}
