/*
 * Binds a ConstraintLayout made of three includes: the contents panel, the dismiss panel and a
 * progress layout. bind handles them in that order, finding each include view and at once passing
 * it to its own binding's bind. The contents and dismiss bindings throw their own missing-view
 * exception, which can fire before a later include is even looked up.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.alvador.snowpeak.R;
import jp.co.alvador.snowpeak.databinding.LayoutProgressBinding;

/**
 * Binding for fragment_check_in_camp_field_confirm_by_staff: three included panels.
 */
public final class FragmentCheckInCampFieldConfirmByStaffBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding; its eight views are reached through it, for example
   * layoutContents.buttonConfirm.
   */
  @NonNull
  public final ConfirmByStaffContentsBinding layoutContents;

  /**
   * Its only view is layoutDismiss.buttonDismiss.
   */
  @NonNull
  public final ConfirmByStaffDismissBinding layoutDismiss;

  @NonNull
  public final LayoutProgressBinding layoutProgress;

  private FragmentCheckInCampFieldConfirmByStaffBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConfirmByStaffContentsBinding layoutContents,
      @NonNull ConfirmByStaffDismissBinding layoutDismiss,
      @NonNull LayoutProgressBinding layoutProgress) {
    this.rootView = rootView;
    this.layoutContents = layoutContents;
    this.layoutDismiss = layoutDismiss;
    this.layoutProgress = layoutProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckInCampFieldConfirmByStaffBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.layoutContents;
      View layoutContents = ViewBindings.findChildViewById(rootView, id);
      if (layoutContents == null) {
        break missingId;
      }
      // Example: if the contents include lacks textPlanName, this call throws naming textPlanName,
      // and the layoutDismiss lookup never runs.
      ConfirmByStaffContentsBinding binding_layoutContents = ConfirmByStaffContentsBinding.bind(layoutContents);

      id = R.id.layoutDismiss;
      View layoutDismiss = ViewBindings.findChildViewById(rootView, id);
      if (layoutDismiss == null) {
        break missingId;
      }
      ConfirmByStaffDismissBinding binding_layoutDismiss = ConfirmByStaffDismissBinding.bind(layoutDismiss);

      // LayoutProgressBinding comes from another package; this code checks only that the include
      // exists before its bind runs.
      id = R.id.layoutProgress;
      View layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }
      LayoutProgressBinding binding_layoutProgress = LayoutProgressBinding.bind(layoutProgress);

      // The outer root is cast only after all three nested bindings exist.
      return new FragmentCheckInCampFieldConfirmByStaffBinding((ConstraintLayout) rootView, binding_layoutContents, binding_layoutDismiss, binding_layoutProgress);
    }
    // Only an absent include view lands here; failures inside the contents and dismiss binds throw
    // from those calls instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
