/*
 * Binds a layout whose only view is its PlaceHolderView root. bind checks for null, casts that
 * root and stores it twice, once for getRoot and once as actionButton.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import jp.co.alvador.snowpeak.ui.view.PlaceHolderView;

/**
 * Binding for the included placeholder layout: the root is the PlaceHolderView actionButton itself.
 */
public final class IncludedViewBinding implements ViewBinding {
  @NonNull
  private final PlaceHolderView rootView;

  @NonNull
  public final PlaceHolderView actionButton;

  private IncludedViewBinding(@NonNull PlaceHolderView rootView,
      @NonNull PlaceHolderView actionButton) {
    this.rootView = rootView;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public PlaceHolderView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup: actionButton is the root itself, so a root of another class fails
    // this cast with ClassCastException before construction.
    PlaceHolderView actionButton = (PlaceHolderView) rootView;
    return new IncludedViewBinding((PlaceHolderView) rootView, actionButton);
  }
}
