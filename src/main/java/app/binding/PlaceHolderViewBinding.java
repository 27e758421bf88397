/*
 * Binds a view that is itself a PlaceHolderView without searching any children. bind casts the
 * incoming view once and stores it in both fields, so placeholder and getRoot() return one object.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import jp.co.alvador.snowpeak.ui.view.PlaceHolderView;

import androidx.viewbinding.ViewBinding;

public final class PlaceHolderViewBinding implements ViewBinding {
  @NonNull
  private final PlaceHolderView rootView;

  @NonNull
  public final PlaceHolderView placeholder;

  private PlaceHolderViewBinding(@NonNull PlaceHolderView rootView,
      @NonNull PlaceHolderView placeholder) {
    this.rootView = rootView;
    this.placeholder = placeholder;
  }

  @NonNull
  public PlaceHolderView getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceHolderViewBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so this explicit check makes a null argument fail with
    // a message naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    PlaceHolderView placeholder = (PlaceHolderView) rootView;
    return new PlaceHolderViewBinding((PlaceHolderView) rootView, placeholder);
  }
}
