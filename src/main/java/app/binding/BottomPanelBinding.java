/*
 * Holds typed references to the back button, plan list and next button of an already inflated
 * bottom panel. bind is the only way in: it either returns a binding whose fields are all non-null
 * or throws, naming the first id it could not find.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.alvador.snowpeak.R;

/**
 * Binding for the included bottom panel of the plan selection: the plan list with back and next buttons.
 */
public final class BottomPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final RecyclerView planList;

  @NonNull
  public final Button buttonNext;

  /**
   * Private, so every instance comes from bind with all three views present.
   */
  private BottomPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buttonBack,
      @NonNull RecyclerView planList,
      @NonNull Button buttonNext) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.planList = planList;
    this.buttonNext = buttonNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomPanelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The lookups run back, list, next; if plan_list and button_next are both absent, the
      // message names plan_list.
      id = R.id.button_back;
      ImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.plan_list;
      RecyclerView planList = ViewBindings.findChildViewById(rootView, id);
      if (planList == null) {
        break missingId;
      }

      id = R.id.button_next;
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not a ConstraintLayout.
      return new BottomPanelBinding((ConstraintLayout) rootView, buttonBack, planList, buttonNext);
    }
    // getResourceName yields the package:type/entry form, so the message names the view in full.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
