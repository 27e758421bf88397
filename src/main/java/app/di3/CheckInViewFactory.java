package app.di3;

import app.ui.presenter.CheckInView;

import jp.co.alvador.snowpeak.ui.fragment.CheckInConfirmFragment;

public final class CheckInViewFactory implements r7.d_2 {
  public static CheckInView provide(ProfileFragmentState instance, CheckInConfirmFragment view) {
    // Passes the fragment to the module, then the result through r7.c_2.c.
    return r7.c_2.c(instance.provideProfileState(view));
  }
}
