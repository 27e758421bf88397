package app.di3;

import app.contract.StyleScreenView;

import jp.co.alvador.snowpeak.ui.fragment.StyleFragment;

public final class StyleScreenViewFactory implements r7.d_2 {
  public static StyleScreenView provide(CheckInModule instance, StyleFragment view) {
    // Passes the fragment to the module, then the result through r7.c_2.c.
    return r7.c_2.c(instance.provideCheckInView(view));
  }
}
