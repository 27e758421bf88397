/*
 * Binds a ConstraintLayout root to two required RecyclerViews. bind checks the outdoor gear list
 * first and then the apparel list. It builds a binding only when both are found, and otherwise
 * throws naming the first absent one.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.alvador.snowpeak.R;

/**
 * Binding for the included popular-categories section: one list for outdoor gear and one for apparel.
 */
public final class RecyclerListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView outdoorGearRecyclerView;

  @NonNull
  public final RecyclerView apparelRecyclerView;

  private RecyclerListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView outdoorGearRecyclerView,
      @NonNull RecyclerView apparelRecyclerView) {
    this.rootView = rootView;
    this.outdoorGearRecyclerView = outdoorGearRecyclerView;
    this.apparelRecyclerView = apparelRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break leaves the block with id naming the lookup that returned null.
    missingId: {
      id = R.id.outdoor_gear_recycler_view;
      RecyclerView outdoorGearRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (outdoorGearRecyclerView == null) {
        break missingId;
      }

      id = R.id.apparel_recycler_view;
      RecyclerView apparelRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (apparelRecyclerView == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ConstraintLayout throws
      // ClassCastException only after both children were found.
      return new RecyclerListBinding((ConstraintLayout) rootView, outdoorGearRecyclerView, apparelRecyclerView);
    }
    // If both lists are missing, only outdoor_gear_recycler_view is reported, because the first
    // break ends the lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
