/*
 * Wraps a dialog layout that has a title, a message and an action button, and exposes each one as
 * a typed field. The static bind looks up the three children under the given root and builds an
 * instance only when all of them are present. If any child is missing, bind throws
 * NullPointerException naming the missing id. getRoot hands back the root that bind was given.
 */
package jp.co.alvador.snowpeak.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.alvador.snowpeak.R;

/**
 * Binding for dialog_message: a title, a message and one action button.
 */
public final class DialogMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final TextView dialogMessage;

  @NonNull
  public final Button dialogActionButton;

  private DialogMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogTitle,
      @NonNull TextView dialogMessage,
      @NonNull Button dialogActionButton) {
    this.rootView = rootView;
    this.dialogTitle = dialogTitle;
    this.dialogMessage = dialogMessage;
    this.dialogActionButton = dialogActionButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The lookups run in the order title, message, button, and the first null ends the block with id
   * still naming that view. A child that has the id but is not the expected class fails with
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static DialogMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.dialog_message;
      TextView dialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessage == null) {
        break missingId;
      }

      id = R.id.dialog_action_button;
      Button dialogActionButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogActionButton == null) {
        break missingId;
      }

      // The root is cast last, so bind needs a ConstraintLayout root even though its parameter
      // accepts any View.
      return new DialogMessageBinding((ConstraintLayout) rootView, dialogTitle, dialogMessage, dialogActionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
