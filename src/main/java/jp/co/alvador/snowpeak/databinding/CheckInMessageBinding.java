/*
 * Binds a layout whose root view is the PlaceHolderView itself, so bind does no child lookup. It
 * casts the root and stores the same object in both rootView and messageView.
 */
package jp.co.alvador.snowpeak.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import jp.co.alvador.snowpeak.ui.view.PlaceHolderView;

/**
 * Binding for the included check-in message layout: the root is the PlaceHolderView messageView itself.
 */
public final class CheckInMessageBinding implements ViewBinding {
  @NonNull
  private final PlaceHolderView rootView;

  @NonNull
  public final PlaceHolderView messageView;

  private CheckInMessageBinding(@NonNull PlaceHolderView rootView, @NonNull PlaceHolderView messageView) {
    this.rootView = rootView;
    this.messageView = messageView;
  }

  @Override
  @NonNull
  public PlaceHolderView getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckInMessageBinding bind(@NonNull View rootView) {
    // Checked here so that a null root fails with a NullPointerException named rootView before the
    // cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is any other view type.
    PlaceHolderView messageView = (PlaceHolderView) rootView;
    return new CheckInMessageBinding((PlaceHolderView) rootView, messageView);
  }
}
