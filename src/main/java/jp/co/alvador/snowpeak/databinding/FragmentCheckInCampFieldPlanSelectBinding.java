/*
 * Wraps a ConstraintLayout root that holds two included panels. bind finds each panel by id,
 * passes it to that panel's own bind, and stores the two resulting bindings with the root. No
 * views are kept directly, so callers reach the panel contents through topPanel and bottomPanel.
 */
package jp.co.alvador.snowpeak.databinding;

import app.binding.BottomPanelBinding;
import app.binding.TopPanelBinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.alvador.snowpeak.R;

public final class FragmentCheckInCampFieldPlanSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A binding for the included top panel, so its views are read through this field's own fields.
   */
  @NonNull
  public final TopPanelBinding topPanel;

  @NonNull
  public final BottomPanelBinding bottomPanel;

  private FragmentCheckInCampFieldPlanSelectBinding(@NonNull ConstraintLayout rootView, @NonNull TopPanelBinding topPanel,
      @NonNull BottomPanelBinding bottomPanel) {
    this.rootView = rootView;
    this.topPanel = topPanel;
    this.bottomPanel = bottomPanel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Both panels are included layouts, found as Views and wrapped in their own bindings, top before
   * bottom. If both are absent, only top_panel is reported.
   */
  @NonNull
  public static FragmentCheckInCampFieldPlanSelectBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the first missing one.
    int id;
    missingId: {
      id = R.id.top_panel;
      View topPanel = ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }
      // An exception from TopPanelBinding.bind leaves this method before bottom_panel is looked
      // up.
      TopPanelBinding binding_topPanel = TopPanelBinding.bind(topPanel);

      id = R.id.bottom_panel;
      View bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }
      BottomPanelBinding binding_bottomPanel = BottomPanelBinding.bind(bottomPanel);

      // A root that is not a ConstraintLayout throws ClassCastException here, after both panels
      // have already been bound.
      return new FragmentCheckInCampFieldPlanSelectBinding((ConstraintLayout) rootView, binding_topPanel, binding_bottomPanel);
    }
    // Example: if only bottom_panel is absent, id equals R.id.bottom_panel here and the message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
