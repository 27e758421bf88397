package app.di3;

import androidx.fragment.app.Fragment;
import dagger.internal.Preconditions;

import jp.co.alvador.snowpeak.ui.fragment.HomeFragment;

public final class HomeFragmentFactory {
  public static HomeFragment provide(ShopNotificationModule instance, Fragment fragment) {
    // Passes the fragment to the module, then the result through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.castToNotificationFragment(fragment));
  }
}
