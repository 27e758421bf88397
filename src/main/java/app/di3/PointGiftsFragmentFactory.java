package app.di3;

import androidx.fragment.app.Fragment;
import dagger.internal.Preconditions;

import jp.co.alvador.snowpeak.ui.fragment.PointGiftsFragment;

public final class PointGiftsFragmentFactory {
  public static PointGiftsFragment provide(PointGiftsModule instance, Fragment fragment) {
    // Passes the fragment to the module, then the result through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.castToPointGiftsFragment(fragment));
  }
}
