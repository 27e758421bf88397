package app.di3;

import app.browse.ItemPacker;

public final class ItemPackerFactory implements r7.d_2 {
  public static ItemPacker provide(StyleCategoryModule instance) {
    // Takes no argument; the module's result goes through r7.c_2.c before return.
    return r7.c_2.c(instance.provideCategoryRepository());
  }
}
