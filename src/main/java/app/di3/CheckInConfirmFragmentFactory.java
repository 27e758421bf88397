package app.di3;

import androidx.fragment.app.Fragment;
import dagger.internal.Preconditions;

import jp.co.alvador.snowpeak.ui.fragment.CheckInConfirmFragment;

public final class CheckInConfirmFragmentFactory {
  public static CheckInConfirmFragment provide(ProductFragmentCaster instance, Fragment fragment) {
    // Passes the fragment to the module, then the result through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.castToProductFragment(fragment));
  }
}
