package app.di3;

import app.ui.presenter.CheckInCampFieldConfirmView;
import dagger.internal.Preconditions;

import jp.co.alvador.snowpeak.ui.fragment.CheckInCampFieldConfirmByStaffFragment;

public final class ConfirmViewFactory {
  public static CheckInCampFieldConfirmView provide(ShopFragmentModule instance,
      CheckInCampFieldConfirmByStaffFragment fragment) {
    // The fragment goes to the module's provideShopState, and the result through
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideShopState(fragment));
  }
}
