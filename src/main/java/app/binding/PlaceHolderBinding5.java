/*
 * Wraps a view that is itself a PlaceHolderView, exposing it both as the binding root and as the
 * placeHolder field.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import jp.co.alvador.snowpeak.ui.view.PlaceHolderView;

public final class PlaceHolderBinding5 implements ViewBinding {
  @NonNull
  private final PlaceHolderView rootView;

  @NonNull
  public final PlaceHolderView placeHolder;

  private PlaceHolderBinding5(@NonNull final PlaceHolderView rootView,
      @NonNull final PlaceHolderView placeHolder) {
    this.rootView = rootView;
    this.placeHolder = placeHolder;
  }

  @Override
  @NonNull
  public PlaceHolderView getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceHolderBinding5 bind(@NonNull final View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both arguments are the same cast view, so placeHolder and getRoot return one object; a root
    // of another type fails here with ClassCastException.
    return new PlaceHolderBinding5((PlaceHolderView) rootView, (PlaceHolderView)rootView);
  }
}
