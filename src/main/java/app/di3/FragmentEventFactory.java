package app.di3;

import app.ui.ResultFinisher;

import jp.co.alvador.snowpeak.ui.fragment.CheckInCampFieldConfirmByStaffFragment;

public final class FragmentEventFactory implements r7.d_2 {
  public static ResultFinisher provide(PrimaryFragmentModule instance,
      CheckInCampFieldConfirmByStaffFragment fragment) {
    // The module's result for the staff-confirm fragment goes through r7.c_2.c before return.
    return r7.c_2.c(instance.provideViewModelFactory(fragment));
  }
}
