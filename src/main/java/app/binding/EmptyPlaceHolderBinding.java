/*
 * Wraps a view that must itself be a PlaceHolderView in a ViewBinding. No child lookup happens:
 * bind casts the given view and stores that one object as both the root and the placeholder field,
 * so getRoot() and placeholder refer to the same view.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import jp.co.alvador.snowpeak.ui.view.PlaceHolderView;

import androidx.viewbinding.ViewBinding;

public final class EmptyPlaceHolderBinding implements ViewBinding {
  @NonNull
  private final PlaceHolderView rootView;

  @NonNull
  public final PlaceHolderView placeholder;

  private EmptyPlaceHolderBinding(@NonNull PlaceHolderView rootView,
      @NonNull PlaceHolderView placeholder) {
    this.rootView = rootView;
    this.placeholder = placeholder;
  }

  @NonNull
  public static EmptyPlaceHolderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view of any other class fails here with ClassCastException.
    PlaceHolderView placeholder = (PlaceHolderView) rootView;
    return new EmptyPlaceHolderBinding((PlaceHolderView) rootView, placeholder);
  }

  @Override
  public PlaceHolderView getRoot() {
    return rootView;
  }
}
