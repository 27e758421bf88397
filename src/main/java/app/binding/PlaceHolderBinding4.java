/*
 * Binds a layout whose root is itself a PlaceHolderView. bind casts the given view and stores it
 * both as the root and as placeHolder, so the two fields refer to one object; no child lookup is
 * done.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import jp.co.alvador.snowpeak.ui.view.PlaceHolderView;
import androidx.viewbinding.ViewBinding;

public final class PlaceHolderBinding4 implements ViewBinding {
  @NonNull
  private final PlaceHolderView rootView;

  @NonNull
  public final PlaceHolderView placeHolder;

  private PlaceHolderBinding4(@NonNull PlaceHolderView rootView,
      @NonNull PlaceHolderView placeHolder) {
    this.rootView = rootView;
    this.placeHolder = placeHolder;
  }

  @NonNull
  public static PlaceHolderBinding4 bind(@NonNull View rootView) {
    // Casting null would not throw, so without this check a null root would be stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException for any other root view type.
    PlaceHolderView placeHolder = (PlaceHolderView) rootView;

    return new PlaceHolderBinding4((PlaceHolderView) rootView, placeHolder);
  }

  @Override
  public PlaceHolderView getRoot() {
    return rootView;
  }
}
