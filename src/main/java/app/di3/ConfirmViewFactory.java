package app.di3;

import app.ui.presenter.CheckInCampFieldConfirmView;

import jp.co.alvador.snowpeak.ui.fragment.CheckInCampFieldConfirmByStaffFragment;

public final class ConfirmViewFactory implements r7.d_2 {
  public static CheckInCampFieldConfirmView provide(ShopFragmentModule instance,
      CheckInCampFieldConfirmByStaffFragment fragment) {
    // The fragment goes to the module's provideShopState, and the result through r7.c_2.c.
    return r7.c_2.c(instance.provideShopState(fragment));
  }
}
