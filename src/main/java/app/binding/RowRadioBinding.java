/*
 * Gives typed access to a radio-button row under a ConstraintLayout root: one RadioButton, one
 * divider view and two text views. inflate builds the row from its layout resource and always
 * finishes with bind, so both entry points share one lookup path. That path checks the four ids in
 * order and throws, naming the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RowRadioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton radio;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  private RowRadioBinding(@NonNull ConstraintLayout rootView, @NonNull RadioButton radio,
      @NonNull View divider, @NonNull TextView textOne, @NonNull TextView textTwo) {
    this.rootView = rootView;
    this.radio = radio;
    this.divider = divider;
    this.textOne = textOne;
    this.textTwo = textTwo;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The row is inflated detached, so the returned view is the row itself. When attachToParent is
   * true, the row is added as the parent's last child. The parent must therefore not be null in
   * that case.
   */
  @NonNull
  public static RowRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558604, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowRadioBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      id = 2131362048;
      RadioButton radio = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radio == null) {
        break missingId;
      }

      id = 2131362181;
      // divider is kept as a plain View, so a child of any view class with this id satisfies the
      // lookup.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131362836;
      TextView textOne = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = 2131362837;
      TextView textTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      return new RowRadioBinding((ConstraintLayout) rootView, radio, divider, textOne, textTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
