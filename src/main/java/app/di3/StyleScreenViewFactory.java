package app.di3;

import app.contract.StyleScreenView;
import dagger.internal.Preconditions;

import jp.co.alvador.snowpeak.ui.fragment.StyleFragment;

public final class StyleScreenViewFactory {
  public static StyleScreenView provide(CheckInModule instance, StyleFragment view) {
    // Passes the fragment to the module, then the result through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideCheckInView(view));
  }
}
