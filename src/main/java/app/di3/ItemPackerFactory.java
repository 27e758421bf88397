package app.di3;

import app.browse.ItemPacker;
import dagger.internal.Preconditions;

public final class ItemPackerFactory {
  public static ItemPacker provide(StyleCategoryModule instance) {
    // Takes no argument; the module's result goes through checkNotNullFromProvides before return.
    return Preconditions.checkNotNullFromProvides(instance.provideCategoryRepository());
  }
}
