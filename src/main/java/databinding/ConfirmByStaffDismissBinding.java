/*
 * Binds a one-button ConstraintLayout panel: bind finds buttonDismiss under the root or throws
 * with its resource name, and then casts the root. FragmentCheckInCampFieldConfirmByStaffBinding
 * binds its layoutDismiss child through it.
 */
package databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.alvador.snowpeak.R;

/**
 * Binding for the included dismiss panel of fragment_check_in_camp_field_confirm_by_staff.
 */
public final class ConfirmByStaffDismissBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonDismiss;

  /**
   * Private; only bind creates instances.
   */
  private ConfirmByStaffDismissBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonDismiss) {
    this.rootView = rootView;
    this.buttonDismiss = buttonDismiss;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmByStaffDismissBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    // With a single lookup the labeled block still does its job: the break skips the return and
    // lands on the throw.
    missingId: {
      id = R.id.buttonDismiss;
      Button buttonDismiss = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonDismiss == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after the button was
      // found.
      return new ConfirmByStaffDismissBinding((ConstraintLayout) rootView, buttonDismiss);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
