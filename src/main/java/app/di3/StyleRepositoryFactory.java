package app.di3;

import app.store.StyleCategoryStore;
import app.usecase.StyleRepository;
import dagger.internal.Preconditions;

public final class StyleRepositoryFactory {
  public static StyleRepository provide(StyleCategoryModule instance, StyleCategoryStore repo) {
    // Passes the store to the module, then the result through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.bindStyleRepository(repo));
  }
}
