package app.di3;

import app.ui.ResultFinisher;
import dagger.internal.Preconditions;

import jp.co.alvador.snowpeak.ui.fragment.CheckInCampFieldPlanSelectFragment;

public final class PlanSelectResultFinisherFactory {
  public static ResultFinisher provide(MypageModule instance,
      CheckInCampFieldPlanSelectFragment fragment) {
    // Passes the fragment to the module, then the result through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideViewModelFactory(fragment));
  }
}
