/*
 * Binds a ConstraintLayout of one ImageView, three TextViews and a Button, reading them by
 * snake_case ids into camelCase fields. bind checks the five children in field order inside a
 * labeled block. It returns a binding holding all five only when each is found, and otherwise
 * throws with the resource name of the first one it cannot find.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.alvador.snowpeak.R;

/**
 * Binding for fragment_check_in_camp_field_confirm_by_user: back button, camp field, plan and customer texts, and the confirm button.
 */
public final class FragmentCheckInCampFieldConfirmByUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed ImageView; bind finds it under the id button_back.
   */
  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final TextView campFieldText;

  @NonNull
  public final TextView planNameText;

  @NonNull
  public final TextView customerText;

  @NonNull
  public final Button confirmButton;

  /**
   * Private; only bind constructs it, after all five views are found.
   */
  private FragmentCheckInCampFieldConfirmByUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buttonBack,
      @NonNull TextView campFieldText,
      @NonNull TextView planNameText,
      @NonNull TextView customerText,
      @NonNull Button confirmButton) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.campFieldText = campFieldText;
    this.planNameText = planNameText;
    this.customerText = customerText;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckInCampFieldConfirmByUserBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.button_back;
      // The generic lookup infers ImageView from the variable, so no cast is written.
      ImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.camp_field_text;
      TextView campFieldText = ViewBindings.findChildViewById(rootView, id);
      if (campFieldText == null) {
        break missingId;
      }

      id = R.id.plan_name_text;
      TextView planNameText = ViewBindings.findChildViewById(rootView, id);
      if (planNameText == null) {
        break missingId;
      }

      // Example: with button_back, camp_field_text and plan_name_text present but customer_text
      // absent, id is R.id.customer_text at the break, and confirm_button is never searched.
      id = R.id.customer_text;
      TextView customerText = ViewBindings.findChildViewById(rootView, id);
      if (customerText == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // campFieldText, planNameText and customerText are all TextViews, so swapping two of them
      // here would still compile but cross their contents.
      return new FragmentCheckInCampFieldConfirmByUserBinding((ConstraintLayout) rootView, buttonBack, campFieldText, planNameText, customerText, confirmButton);
    }
    // Reached only through a break; id then holds the id of the first child not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
