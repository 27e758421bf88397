/*
 * Wraps a layout whose root is a PlaceHolderView and which has no child views to look up. bind
 * rejects null, casts the root and passes it to the private constructor; getRoot then returns it.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import jp.co.alvador.snowpeak.ui.view.PlaceHolderView;

/**
 * Binding for an included placeholder layout whose users only show or hide its root.
 */
public final class HeaderSectionBinding implements ViewBinding {
  @NonNull
  private final PlaceHolderView rootView;

  private HeaderSectionBinding(@NonNull PlaceHolderView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public PlaceHolderView getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderSectionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails here with ClassCastException.
    return new HeaderSectionBinding((PlaceHolderView) rootView);
  }
}
