package app.di3;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.ChunkedStyleCategoryAdapter;
import app.ui.holder.StyleImagesHolder;

public final class RecyclerAdapterFactory implements r7.d_2 {
  public static RecyclerView.Adapter<StyleImagesHolder> provide(StyleCategoryModule instance,
      ChunkedStyleCategoryAdapter adapter) {
    // The adapter goes to the module unchanged; its returned form passes through r7.c_2.c.
    return r7.c_2.c(instance.bindRecyclerAdapter(adapter));
  }
}
