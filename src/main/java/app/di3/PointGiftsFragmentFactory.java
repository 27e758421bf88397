package app.di3;

import androidx.fragment.app.Fragment;

import jp.co.alvador.snowpeak.ui.fragment.PointGiftsFragment;

public final class PointGiftsFragmentFactory implements r7.d_2 {
  public static PointGiftsFragment provide(PointGiftsModule instance, Fragment fragment) {
    // Passes the fragment to the module, then the result through r7.c_2.c.
    return r7.c_2.c(instance.castToPointGiftsFragment(fragment));
  }
}
