package app.di3;

import app.ui.ResultFinisher;
import dagger.internal.Preconditions;

import jp.co.alvador.snowpeak.ui.fragment.CheckInCampFieldConfirmByStaffFragment;

public final class FragmentEventFactory {
  public static ResultFinisher provide(PrimaryFragmentModule instance,
      CheckInCampFieldConfirmByStaffFragment fragment) {
    // The module's result for the staff-confirm fragment goes through checkNotNullFromProvides
    // before return.
    return Preconditions.checkNotNullFromProvides(instance.provideViewModelFactory(fragment));
  }
}
