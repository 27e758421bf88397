/*
 * Gives typed final fields for a dialog layout's two buttons, two icon-label pairs and message
 * over a ConstraintLayout root. bind is the only way to build an instance. It finds seven
 * descendants by R.id in field order inside a labelled block and breaks at the first missing one,
 * throwing with its resource name. Otherwise it hands all seven to the private constructor.
 * getRoot returns the bound root unchanged.
 */
package jp.co.alvador.snowpeak.databinding;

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
 * Binding for a dialog action layout: negative and positive buttons, a left and a right icon-label
 * pair, and a message.
 */
public final class DialogBlockMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final Button positiveButton;

  /**
   * Paired with leftLabel, but each has its own id, so one can be present without the other and
   * bind still fails.
   */
  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final TextView leftLabel;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView rightLabel;

  @NonNull
  public final TextView message;

  /**
   * Parameters must stay in the order bind passes them. Neighbours share types (two Buttons, two
   * ImageViews, three TextViews), so a swap still compiles but binds the wrong view.
   */
  private DialogBlockMessageBinding(@NonNull ConstraintLayout rootView, @NonNull Button negativeButton,
      @NonNull Button positiveButton, @NonNull ImageView leftIcon, @NonNull TextView leftLabel,
      @NonNull ImageView rightIcon, @NonNull TextView rightLabel, @NonNull TextView message) {
    this.rootView = rootView;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.leftIcon = leftIcon;
    this.leftLabel = leftLabel;
    this.rightIcon = rightIcon;
    this.rightLabel = rightLabel;
    this.message = message;
  }

  /**
   * Checks views in field order and stops at the first missing one. For example, a missing message
   * is reported only when all six earlier views are found. rootView must be a ConstraintLayout for
   * the final cast.
   */
  @NonNull
  public static DialogBlockMessageBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.negativeButton;
      // findChildViewById looks only below rootView and returns null when rootView is not a
      // ViewGroup. In that case bind fails here on negativeButton.
      Button negativeButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      // Same type as negativeButton, so only the id keeps the two buttons apart.
      id = R.id.positiveButton;
      Button positiveButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.leftIcon;
      ImageView leftIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.leftLabel;
      TextView leftLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (leftLabel == null) {
        break missingId;
      }

      id = R.id.rightIcon;
      ImageView rightIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.rightLabel;
      TextView rightLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rightLabel == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, which here matches the lookup order.
      return new DialogBlockMessageBinding((ConstraintLayout) rootView, negativeButton, positiveButton,
          leftIcon, leftLabel, rightIcon, rightLabel, message);
    }
    // id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if rightIcon and message are both absent, the break happens at rightIcon and the
    // message names only rightIcon.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the root that bind cast, so callers get the ConstraintLayout without casting again.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
