/*
 * Binds a dialog whose only required child is an action button, looked up beneath a
 * ConstraintLayout root. bind either returns an instance holding the root and the button, or
 * throws NullPointerException naming the id. getRoot returns the stored root.
 */
package jp.co.alvador.snowpeak.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.alvador.snowpeak.R;

/**
 * Binding for dialog_repair_not_handle_liquid_fuel.
 */
public final class DialogRepairNotHandleLiquidFuelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button dialogActionButton;

  private DialogRepairNotHandleLiquidFuelBinding(@NonNull ConstraintLayout rootView, @NonNull Button dialogActionButton) {
    this.rootView = rootView;
    this.dialogActionButton = dialogActionButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRepairNotHandleLiquidFuelBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    missingId: {
      // R.id.dialogActionButton is a different constant from the dialog_action_button id that
      // DialogMessageBinding reads. A layout that carries only one of these ids passes only the
      // binding that reads it.
      id = R.id.dialogActionButton;
      Button dialogActionButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (dialogActionButton == null) {
        break missingId;
      }

      return new DialogRepairNotHandleLiquidFuelBinding((ConstraintLayout) rootView, dialogActionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
