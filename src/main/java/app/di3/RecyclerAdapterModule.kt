package app.di3

import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.StyleCategoryAdapter2
import dagger.Module
import dagger.Provides

@Module
class RecyclerAdapterModule {
  /**
   * The out-projected holder type hides the adapter's concrete holder from callers.
   */
  @Provides fun bindRecyclerAdapter(impl: StyleCategoryAdapter2): RecyclerView.Adapter<out RecyclerView.ViewHolder> = impl

  companion object
}
