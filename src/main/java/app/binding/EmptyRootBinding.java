/*
 * Wraps a layout whose only bound view is its ConstraintLayout root, exposing that one view
 * through both getRoot and the public root field.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class EmptyRootBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout root;

  private EmptyRootBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyRootBinding bind(@NonNull View rootView) {
    // A null view fails here with a NullPointerException naming the parameter, before any cast is
    // tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast throws ClassCastException for any view that is not a ConstraintLayout; rootView
    // and root end up as the same object.
    ConstraintLayout root = (ConstraintLayout) rootView;

    return new EmptyRootBinding((ConstraintLayout) rootView, root);
  }
}
