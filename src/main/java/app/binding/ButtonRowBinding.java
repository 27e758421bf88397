/*
 * Wraps an already inflated row layout and keeps typed references to its button and three text
 * views, so callers look each one up only once. bind is the only way to build an instance: it
 * either finds every required view under the given root or throws, naming the first view ID it
 * could not find. There is no inflate method here, so the caller must supply a view hierarchy that
 * already exists.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ButtonRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView textFive;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final TextView textOne;

  private ButtonRowBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull TextView textFive, @NonNull TextView textFour, @NonNull TextView textOne) {
    this.rootView = rootView;
    this.button = button;
    this.textFive = textFive;
    this.textFour = textFour;
    this.textOne = textOne;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up the views in a fixed order and stops at the first miss. For example, if both textFive
   * and textOne are absent, only textFive's resource name reaches the exception, because the
   * lookup never gets to textOne.
   */
  @NonNull
  public static ButtonRowBinding bind(@NonNull View rootView) {
    // id holds the view ID looked up last, so a missing view can be reported by name.
    int id;
    missingId: {
      id = 2131362006;
      Button button = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = 2131362164;
      TextView textFive = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      id = 2131363126;
      TextView textFour = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = 2131363156;
      TextView textOne = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four lookups succeed. A root of
      // another type therefore fails with ClassCastException rather than with the missing-view
      // message.
      return new ButtonRowBinding((ConstraintLayout) rootView, button, textFive, textFour, textOne);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
