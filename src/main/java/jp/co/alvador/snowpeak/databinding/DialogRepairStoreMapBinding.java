/*
 * Binds a layout with a button, an image and three text views under a ConstraintLayout root, and
 * exposes them as final fields. bind looks up each child by a numeric id literal and returns an
 * instance only when all five are found. Otherwise it throws NullPointerException with the
 * resource name of the first missing id. getRoot returns the stored root.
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

/**
 * Binding for a card layout with one button, one image and three text views.
 */
public final class DialogRepairStoreMapBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. It is the same View that was passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  private DialogRepairStoreMapBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull ImageView image, @NonNull TextView textOne, @NonNull TextView textTwo,
      @NonNull TextView textThree) {
    this.rootView = rootView;
    this.button = button;
    this.image = image;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
  }

  /**
   * Checks five ids in order: button, image, then the three text views. Only the first absent one
   * is reported, so an absent image hides whether the texts exist.
   */
  @NonNull
  public static DialogRepairStoreMapBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      // The ids are written as numeric literals rather than R.id constants, so nothing ties them
      // to a layout entry by name. If an id no longer matches a child, the lookup returns null and
      // bind throws.
      id = 2131362165;
      Button button = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = 2131362357;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The three text ids are consecutive values and are bound in ascending order to textOne,
      // textTwo and textThree.
      id = 2131362956;
      TextView textOne = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = 2131362957;
      TextView textTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = 2131362958;
      TextView textThree = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      return new DialogRepairStoreMapBinding((ConstraintLayout) rootView, button, image, textOne, textTwo,
          textThree);
    }
    // The message appends the full resource name from getResourceName to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
