/*
 * Holds typed references to a row of five image buttons and five labels under a ConstraintLayout
 * root. Callers pass an already inflated view to the static bind method. It looks each child up by
 * resource id in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException that names that id. When all ten are found, it passes them to the private
 * constructor, and getRoot hands back the root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.alvador.snowpeak.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ButtonRowBinding2 implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every button and label field is filled by bind, which throws before construction if any lookup
   * fails, so none is ever null.
   */
  @NonNull
  public final ImageButton firstButton;

  @NonNull
  public final ImageButton secondButton;

  @NonNull
  public final ImageButton thirdButton;

  @NonNull
  public final ImageButton fourthButton;

  @NonNull
  public final ImageButton fifthButton;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final TextView fourthLabel;

  @NonNull
  public final TextView fifthLabel;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private ButtonRowBinding2(@NonNull ConstraintLayout rootView, @NonNull ImageButton firstButton,
      @NonNull ImageButton secondButton, @NonNull ImageButton thirdButton,
      @NonNull ImageButton fourthButton, @NonNull ImageButton fifthButton,
      @NonNull TextView firstLabel, @NonNull TextView secondLabel, @NonNull TextView thirdLabel,
      @NonNull TextView fourthLabel, @NonNull TextView fifthLabel) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.fifthButton = fifthButton;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.fourthLabel = fourthLabel;
    this.fifthLabel = fifthLabel;
  }

  @NonNull
  public static ButtonRowBinding2 bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value, the id that failed, is still
    // readable after a break.
    int id;
    // Breaks out with the id of the first missing view.
    missingId: {
      // Buttons are looked up first, then labels, so this order decides which id is reported when
      // several are missing.
      id = R.id.firstButton;
      // Returns null when no view under rootView carries this id, which takes the break.
      ImageButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.secondButton;
      ImageButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.thirdButton;
      ImageButton thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = R.id.fourthButton;
      ImageButton fourthButton = ViewBindings.findChildViewById(rootView, id);
      if (fourthButton == null) {
        break missingId;
      }

      id = R.id.fifthButton;
      ImageButton fifthButton = ViewBindings.findChildViewById(rootView, id);
      if (fifthButton == null) {
        break missingId;
      }

      id = R.id.firstLabel;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.secondLabel;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.thirdLabel;
      TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = R.id.fourthLabel;
      TextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fourthLabel == null) {
        break missingId;
      }

      id = R.id.fifthLabel;
      TextView fifthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fifthLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout; it only runs
      // after all ten lookups succeed.
      return new ButtonRowBinding2((ConstraintLayout) rootView, firstButton, secondButton,
          thirdButton, fourthButton, fifthButton, firstLabel, secondLabel, thirdLabel, fourthLabel,
          fifthLabel);
    }
    // Reached only through a break; getResourceName turns the int id into its full name, such as
    // package:id/thirdLabel, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout that lacks, say, thirdButton fail at bind time rather than at
    // first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
