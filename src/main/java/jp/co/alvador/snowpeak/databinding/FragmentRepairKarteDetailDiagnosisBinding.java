/*
 * Binds a root ConstraintLayout to its PlaceHolderView and RecyclerView children. Both are looked
 * up by id, and bind fails with a NullPointerException that names the first one missing.
 */
package jp.co.alvador.snowpeak.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.alvador.snowpeak.R;
import jp.co.alvador.snowpeak.ui.view.PlaceHolderView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds a placeholder and a list, both children of the root. In PlaceHolderBinding4, by contrast,
 * the placeholder is the root.
 */
public final class FragmentRepairKarteDetailDiagnosisBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PlaceHolderView placeHolder;

  /**
   * Filled from the placeHolderRecyclerView id through the constructor's recyclerView parameter.
   */
  @NonNull
  public final RecyclerView recyclerViewBase;

  private FragmentRepairKarteDetailDiagnosisBinding(@NonNull ConstraintLayout rootView,
      @NonNull PlaceHolderView placeHolder, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.placeHolder = placeHolder;
    this.recyclerViewBase = recyclerView;
  }

  @NonNull
  public static FragmentRepairKarteDetailDiagnosisBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the first missing view.
    missingId: {
      // These ids use list-specific names, listPlaceHolder and placeHolderRecyclerView, rather
      // than the field names.
      id = R.id.listPlaceHolder;
      PlaceHolderView placeHolder = ViewBindings.findChildViewById(rootView, id);
      if (placeHolder == null) {
        break missingId;
      }

      // Reached only when the placeholder was found; if both views are missing, listPlaceHolder
      // alone is named.
      id = R.id.placeHolderRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast last, so a wrongly typed root whose children are all present throws
      // ClassCastException, not the missing-view error.
      return new FragmentRepairKarteDetailDiagnosisBinding((ConstraintLayout) rootView, placeHolder, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example message for a missing list: "Missing required view with ID: " plus the
    // package:id/placeHolderRecyclerView name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
