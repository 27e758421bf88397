/*
 * Wraps a ConstraintLayout root and a nested ProfileHeaderBinding built from one required child
 * view, so callers reach that child's views through a typed field. Construction goes only through
 * bind, which finds the child by id and hands it to ProfileHeaderBinding.bind.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProfileHeaderBinding categoryLinks;

  private ContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProfileHeaderBinding emptyState) {
    this.rootView = rootView;
    this.categoryLinks = emptyState;
  }

  @NonNull
  public static ContainerBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      id = 2131362035;
      View emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }
      ProfileHeaderBinding binding_emptyState = ProfileHeaderBinding.bind(emptyState);

      // The cast requires the root to be a ConstraintLayout; a root of any other view type throws
      // ClassCastException here.
      return new ContainerBinding((ConstraintLayout) rootView, binding_emptyState);
    }
    // getResourceName turns the numeric id into its resource name, so the exception message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
