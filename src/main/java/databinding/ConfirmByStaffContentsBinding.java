/*
 * Holds the eight views of a ConstraintLayout panel: back and confirm buttons, a
 * staff-confirmation checkbox with a separate FrameLayout, a NestedScrollView and three texts.
 * bind looks up the children in field order inside a labeled block. Each null breaks out while id
 * still holds that child's id, and the code after the block turns that id into an exception. Only
 * when all eight are found is the root cast and the binding built.
 * FragmentCheckInCampFieldConfirmByStaffBinding calls this bind on its layoutContents child.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.alvador.snowpeak.R;

/**
 * Binding for the included contents of fragment_check_in_camp_field_confirm_by_staff.
 */
public final class ConfirmByStaffContentsBinding implements ViewBinding {
  /**
   * Returned by getRoot; every other field is a descendant found under it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final Button buttonConfirm;

  @NonNull
  public final CheckBox checkboxStaffConfirmation;

  /**
   * The cast in bind throws ClassCastException if the view under this id is not a
   * NestedScrollView.
   */
  @NonNull
  public final NestedScrollView contentsToConfirmed;

  /**
   * A FrameLayout distinct from the checkbox; both must be present, though nothing here links
   * them.
   */
  @NonNull
  public final FrameLayout staffConfirmationCheckboxTapArea;

  @NonNull
  public final TextView textCampFieldName;

  @NonNull
  public final TextView textCustomerName;

  @NonNull
  public final TextView textPlanName;

  /**
   * Private; bind is its only caller and passes views already checked for null.
   */
  private ConfirmByStaffContentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buttonBack,
      @NonNull Button buttonConfirm,
      @NonNull CheckBox checkboxStaffConfirmation,
      @NonNull NestedScrollView contentsToConfirmed,
      @NonNull FrameLayout staffConfirmationCheckboxTapArea,
      @NonNull TextView textCampFieldName,
      @NonNull TextView textCustomerName,
      @NonNull TextView textPlanName) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonConfirm = buttonConfirm;
    this.checkboxStaffConfirmation = checkboxStaffConfirmation;
    this.contentsToConfirmed = contentsToConfirmed;
    this.staffConfirmationCheckboxTapArea = staffConfirmationCheckboxTapArea;
    this.textCampFieldName = textCampFieldName;
    this.textCustomerName = textCustomerName;
    this.textPlanName = textPlanName;
  }

  /**
   * Returns the view given to bind, now typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmByStaffContentsBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    // Example: if buttonBack and buttonConfirm are found but checkboxStaffConfirmation is null,
    // the break leaves id at R.id.checkboxStaffConfirmation, and the five later lookups never run.
    missingId: {
      id = R.id.buttonBack;
      // Casting null is allowed in Java, so a missing view reaches the null test instead of
      // throwing here.
      ImageView buttonBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.buttonConfirm;
      Button buttonConfirm = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.checkboxStaffConfirmation;
      CheckBox checkboxStaffConfirmation = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkboxStaffConfirmation == null) {
        break missingId;
      }

      // The lookups run in this fixed order; reordering them changes which id is reported when
      // several views are missing.
      id = R.id.contentsToConfirmed;
      NestedScrollView contentsToConfirmed = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (contentsToConfirmed == null) {
        break missingId;
      }

      id = R.id.staffConfirmationCheckboxTapArea;
      FrameLayout staffConfirmationCheckboxTapArea = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (staffConfirmationCheckboxTapArea == null) {
        break missingId;
      }

      id = R.id.textCampFieldName;
      TextView textCampFieldName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textCampFieldName == null) {
        break missingId;
      }

      id = R.id.textCustomerName;
      TextView textCustomerName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textCustomerName == null) {
        break missingId;
      }

      id = R.id.textPlanName;
      TextView textPlanName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textPlanName == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only once all eight children exist; a root of any other
      // type throws ClassCastException here.
      return new ConfirmByStaffContentsBinding((ConstraintLayout) rootView,
          buttonBack,
          buttonConfirm,
          checkboxStaffConfirmation,
          contentsToConfirmed,
          staffConfirmationCheckboxTapArea,
          textCampFieldName,
          textCustomerName,
          textPlanName);
    }
    // Reached only through a break, because the block's one normal exit is the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
