package app.di3;

import androidx.fragment.app.Fragment;

import jp.co.alvador.snowpeak.ui.fragment.CheckInCampFieldConfirmByStaffFragment;

public final class ConfirmByStaffFragmentFactory implements r7.d_2 {
  public static CheckInCampFieldConfirmByStaffFragment provide(ShopFragmentCaster instance,
      Fragment fragment) {
    // The fragment goes to the module's castToShopFragment, and the result through r7.c_2.c.
    return r7.c_2.c(instance.castToShopFragment(fragment));
  }
}
