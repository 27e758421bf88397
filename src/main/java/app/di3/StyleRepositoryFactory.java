package app.di3;

import app.store.StyleCategoryStore;
import app.usecase.StyleRepository;

public final class StyleRepositoryFactory implements r7.d_2 {
  public static StyleRepository provide(StyleCategoryModule instance, StyleCategoryStore repo) {
    // Passes the store to the module, then the result through r7.c_2.c.
    return r7.c_2.c(instance.bindStyleRepository(repo));
  }
}
