package app.di3;

import app.ui.ResultFinisher;

import jp.co.alvador.snowpeak.ui.fragment.CheckInCampFieldPlanSelectFragment;

public final class PlanSelectResultFinisherFactory implements r7.d_2 {
  public static ResultFinisher provide(MypageModule instance,
      CheckInCampFieldPlanSelectFragment fragment) {
    // Passes the fragment to the module, then the result through r7.c_2.c.
    return r7.c_2.c(instance.provideViewModelFactory(fragment));
  }
}
