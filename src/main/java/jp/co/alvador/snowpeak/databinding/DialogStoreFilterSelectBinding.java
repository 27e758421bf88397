/*
 * Binds a single-list dialog, a RecyclerView under a ConstraintLayout root. bind resolves the list
 * by id and returns an instance holding both views. If the list is absent it throws
 * NullPointerException naming the id. getRoot returns the root.
 */
package jp.co.alvador.snowpeak.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.alvador.snowpeak.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogStoreFilterSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field is named recyclerView but is read from an id with a different name, so searching the
   * layout for the field name will not find it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private DialogStoreFilterSelectBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  /**
   * Requires only the listRecyclerView id, and the exception names it if it is absent. The root
   * must be a ConstraintLayout, or the cast below throws ClassCastException.
   */
  @NonNull
  public static DialogStoreFilterSelectBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the missing view.
    missingId: {
      id = R.id.listRecyclerView;
      // The generic lookup infers RecyclerView from the variable. A view with this id that is
      // another class throws ClassCastException rather than the missing-view error.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new DialogStoreFilterSelectBinding((ConstraintLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
