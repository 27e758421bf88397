package app.di3;

import androidx.fragment.app.Fragment;
import dagger.internal.Preconditions;

import jp.co.alvador.snowpeak.ui.fragment.CheckInCampFieldConfirmByStaffFragment;

public final class ConfirmByStaffFragmentFactory {
  public static CheckInCampFieldConfirmByStaffFragment provide(ShopFragmentCaster instance,
      Fragment fragment) {
    // The fragment goes to the module's castToShopFragment, and the result through
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.castToShopFragment(fragment));
  }
}
