package app.di3;

import app.ui.presenter.CheckInView;
import dagger.internal.Preconditions;

import jp.co.alvador.snowpeak.ui.fragment.CheckInConfirmFragment;

public final class CheckInViewFactory {
  public static CheckInView provide(ProfileFragmentState instance, CheckInConfirmFragment view) {
    // Passes the fragment to the module, then the result through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideProfileState(view));
  }
}
