package app.di3;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.ChunkedStyleCategoryAdapter;
import app.ui.holder.StyleImagesHolder;
import dagger.internal.Preconditions;

public final class RecyclerAdapterFactory {
  public static RecyclerView.Adapter<StyleImagesHolder> provide(StyleCategoryModule instance,
      ChunkedStyleCategoryAdapter adapter) {
    // The adapter goes to the module unchanged; its returned form passes through
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.bindRecyclerAdapter(adapter));
  }
}
