/*
 * Binds a layout whose root view is itself the PlaceHolderView, so there are no children to
 * search. bind checks for null, casts the root, and exposes it both through getRoot and as
 * errorView.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import jp.co.alvador.snowpeak.ui.view.PlaceHolderView;

/**
 * Binding for the included error layout: the root is the PlaceHolderView errorView itself.
 */
public final class HeaderBinding implements ViewBinding {
  @NonNull
  private final PlaceHolderView rootView;

  @NonNull
  public final PlaceHolderView errorView;

  private HeaderBinding(@NonNull PlaceHolderView rootView, @NonNull PlaceHolderView errorView) {
    this.rootView = rootView;
    this.errorView = errorView;
  }

  @Override
  @NonNull
  public PlaceHolderView getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object as the root, so errorView and getRoot always refer to one view.
    PlaceHolderView errorView = (PlaceHolderView) rootView;
    return new HeaderBinding((PlaceHolderView) rootView, errorView);
  }
}
