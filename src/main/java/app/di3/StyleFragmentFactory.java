package app.di3;

import androidx.fragment.app.Fragment;
import dagger.internal.Preconditions;

import jp.co.alvador.snowpeak.ui.fragment.StyleFragment;

public final class StyleFragmentFactory {
  public static StyleFragment provide(CheckInModule instance, Fragment fragment) {
    // Passes the fragment to the module, then the result through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.castToCheckInFragment(fragment));
  }
}
