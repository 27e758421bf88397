/*
 * Binds a ConstraintLayout root to a see-more text view and two sections, recent and popular, each
 * a layout holding a RecyclerView. bind checks the five child ids in a fixed order and builds the
 * binding only when all are present. The first absent id stops the search and is reported by
 * resource name. staffCoordinateLayout and the private root refer to the same view object.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.alvador.snowpeak.R;

/**
 * Binding for the included staff-coordinate section: the root layout, a see-more link and the recent and popular lists with their layouts.
 */
public final class StatsBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout staffCoordinateLayout;

  @NonNull
  public final TextView seeMore;

  @NonNull
  public final ConstraintLayout recentLayout;

  @NonNull
  public final RecyclerView recentRecyclerView;

  @NonNull
  public final ConstraintLayout popularLayout;

  @NonNull
  public final RecyclerView popularRecyclerView;

  private StatsBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout staffCoordinateLayout,
      @NonNull TextView seeMore,
      @NonNull ConstraintLayout recentLayout,
      @NonNull RecyclerView recentRecyclerView,
      @NonNull ConstraintLayout popularLayout,
      @NonNull RecyclerView popularRecyclerView) {
    this.rootView = rootView;
    this.staffCoordinateLayout = staffCoordinateLayout;
    this.seeMore = seeMore;
    this.recentLayout = recentLayout;
    this.recentRecyclerView = recentRecyclerView;
    this.popularLayout = popularLayout;
    this.popularRecyclerView = popularRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatsBarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // No lookup happens here: the root itself is cast and kept as staffCoordinateLayout. A root
      // that is not a ConstraintLayout therefore throws ClassCastException before any child is
      // checked.
      ConstraintLayout staffCoordinateLayout = (ConstraintLayout) rootView;

      // Java requires id to be assigned on every path that reaches the throw after the block; each
      // break follows an assignment, which keeps that true.
      id = R.id.see_more;
      TextView seeMore = ViewBindings.findChildViewById(rootView, id);
      if (seeMore == null) {
        break missingId;
      }

      id = R.id.recent_layout;
      ConstraintLayout recentLayout = ViewBindings.findChildViewById(rootView, id);
      if (recentLayout == null) {
        break missingId;
      }

      id = R.id.recent_recycler_view;
      RecyclerView recentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recentRecyclerView == null) {
        break missingId;
      }

      id = R.id.popular_layout;
      ConstraintLayout popularLayout = ViewBindings.findChildViewById(rootView, id);
      if (popularLayout == null) {
        break missingId;
      }

      id = R.id.popular_recycler_view;
      RecyclerView popularRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (popularRecyclerView == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root returned by getRoot and once as the
      // public staffCoordinateLayout field.
      return new StatsBarBinding((ConstraintLayout) rootView, staffCoordinateLayout, seeMore, recentLayout, recentRecyclerView, popularLayout, popularRecyclerView);
    }
    // For example, with see_more and recent_layout present but recent_recycler_view absent, id
    // holds recent_recycler_view and the popular views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
