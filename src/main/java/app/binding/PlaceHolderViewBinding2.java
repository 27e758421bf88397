/*
 * Wraps a view that must be a PlaceHolderView. bind null-checks it, casts it once per field, and
 * keeps the same object as both the root and the placeHolder field.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import jp.co.alvador.snowpeak.ui.view.PlaceHolderView;
import androidx.viewbinding.ViewBinding;

public final class PlaceHolderViewBinding2 implements ViewBinding {
  @NonNull
  private final PlaceHolderView rootView;

  @NonNull
  public final PlaceHolderView placeHolder;

  private PlaceHolderViewBinding2(@NonNull PlaceHolderView rootView,
      @NonNull PlaceHolderView placeHolder) {
    this.rootView = rootView;
    this.placeHolder = placeHolder;
  }

  @NonNull
  public PlaceHolderView getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceHolderViewBinding2 bind(@NonNull View rootView) {
    // Fails fast with the message rootView, since a null would otherwise pass the cast below
    // unnoticed.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a PlaceHolderView ends here with ClassCastException.
    PlaceHolderView placeHolder = (PlaceHolderView) rootView;

    return new PlaceHolderViewBinding2((PlaceHolderView) rootView, placeHolder);
  }
}
