package app.di3;

import app.ui.adapter.BaseItemAdapter;
import app.ui.adapter.ThumbnailAdapter;
import app.ui.holder.ThumbnailHolder;

import jp.co.alvador.snowpeak.model.ui.FeaturedProduct;

public final class FeaturedProductFactory implements r7.d_2 {
  public static BaseItemAdapter<A9.u_2<FeaturedProduct, FeaturedProduct, FeaturedProduct>, ThumbnailHolder> provide(
      FeaturedProductModule instance, ThumbnailAdapter thumbnailAdapter) {
    // The thumbnail adapter goes to the module unchanged, and the typed adapter it returns passes
    // through r7.c_2.c.
    return r7.c_2.c(instance.bindFeaturedAdapter(thumbnailAdapter));
  }
}
