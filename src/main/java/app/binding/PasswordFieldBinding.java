/*
 * Wraps a layout whose root is a FrameLayout and exposes no child views, so callers reach only the
 * root, through getRoot.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for an included layout whose users only show or hide its root.
 */
public final class PasswordFieldBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private PasswordFieldBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordFieldBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup runs, so any content binds; the cast throws ClassCastException when the root
    // is not a FrameLayout.
    return new PasswordFieldBinding((FrameLayout) rootView);
  }
}
