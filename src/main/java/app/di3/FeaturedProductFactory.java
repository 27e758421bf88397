package app.di3;

import app.ui.adapter.BaseItemAdapter;
import app.ui.adapter.FeaturedAdapter;
import app.ui.holder.ThumbnailHolder;
import dagger.internal.Preconditions;

import jp.co.alvador.snowpeak.model.ui.FeaturedProduct;

public final class FeaturedProductFactory {
  public static BaseItemAdapter<kotlin.Triple<FeaturedProduct, FeaturedProduct, FeaturedProduct>, ThumbnailHolder> provide(
      FeaturedProductModule instance, FeaturedAdapter thumbnailAdapter) {
    // The thumbnail adapter goes to the module unchanged, and the typed adapter it returns passes
    // through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.bindFeaturedAdapter(thumbnailAdapter));
  }
}
