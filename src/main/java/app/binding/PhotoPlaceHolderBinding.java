/*
 * Wraps a view whose root is a PlaceHolderView. bind checks the root for null, then casts it, so
 * getRoot and placeHolder return the same object.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import jp.co.alvador.snowpeak.ui.view.PlaceHolderView;

public final class PhotoPlaceHolderBinding implements ViewBinding {
  @NonNull
  private final PlaceHolderView rootView;

  @NonNull
  public final PlaceHolderView placeHolder;

  private PhotoPlaceHolderBinding(@NonNull PlaceHolderView rootView,
      @NonNull PlaceHolderView placeHolder) {
    this.rootView = rootView;
    this.placeHolder = placeHolder;
  }

  @NonNull
  public PlaceHolderView getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoPlaceHolderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup. A root that is not a PlaceHolderView throws ClassCastException
    // here.
    PlaceHolderView placeHolder = (PlaceHolderView) rootView;

    return new PhotoPlaceHolderBinding((PlaceHolderView) rootView, placeHolder);
  }
}
