/*
 * Wraps a root ConstraintLayout and the single RecyclerView found under it by id. Callers then
 * reach the list through a final field instead of searching each time.
 */
package jp.co.alvador.snowpeak.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.alvador.snowpeak.R;

/**
 * Binding for fragment_repair_karte_detail_entry.
 */
public final class FragmentRepairKarteDetailEntryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentRepairKarteDetailEntryBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  /**
   * Returns the root given to bind, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRepairKarteDetailEntryBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.recyclerView;
      // A view of another class under this id throws ClassCastException at this cast rather than
      // reaching the null check.
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentRepairKarteDetailEntryBinding((ConstraintLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With only one lookup, the message always names the recyclerView id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
