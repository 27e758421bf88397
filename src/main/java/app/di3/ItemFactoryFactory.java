package app.di3;

import app.factory.ItemFactory;
import dagger.internal.Preconditions;

public final class ItemFactoryFactory {
  public static ItemFactory provide(StyleCategoryModule instance) {
    // Takes no argument; the module's result goes through checkNotNullFromProvides before return.
    return Preconditions.checkNotNullFromProvides(instance.provideItemFactory());
  }
}
