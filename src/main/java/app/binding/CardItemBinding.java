/*
 * Inflates or wraps a card item layout and exposes its card, icon, linear layout and four text
 * views as typed fields. Both inflate overloads end in bind. bind searches the root's children and
 * their descendants for each required view and throws if one is absent, so a constructed binding
 * never holds a null field. getRoot returns the outer FrameLayout that the caller places in its
 * own view tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label1;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  private CardItemBinding(@NonNull FrameLayout rootView, @NonNull CardView card,
      @NonNull TextView footerText, @NonNull ImageView icon, @NonNull TextView label1,
      @NonNull LinearLayout linearLayout, @NonNull TextView textOne, @NonNull TextView textTwo) {
    this.rootView = rootView;
    this.card = card;
    this.footerText = footerText;
    this.icon = icon;
    this.label1 = label1;
    this.linearLayout = linearLayout;
    this.textOne = textOne;
    this.textTwo = textTwo;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout parameters suited
    // to that parent while still returning the inflated root. Inflating with true would return the
    // parent instead, and bind would then treat the wrong view as this layout's root.
    View root = inflater.inflate(2131558570, parent, false);
    // The attach step comes after inflation, so root stays the layout's own top view in both
    // cases. When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemBinding bind(@NonNull View rootView) {
    // id holds the view ID looked up last, so a missing view can be reported by name.
    int id;
    missingId: {
      id = 2131362034;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = 2131362038;
      TextView textOne = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = 2131362039;
      TextView textTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = 2131362097;
      CardView card = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = 2131362351;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131362809;
      TextView label1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = 2131363156;
      TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all seven lookups have passed. A root of another type
      // ends in ClassCastException, not in the missing-view message.
      return new CardItemBinding((FrameLayout) rootView, card, footerText, icon, label1,
          linearLayout, textOne, textTwo);
    }
    // getResourceName turns the failing ID into a package:type/entry string for the error text. If
    // that ID has no entry in the resources, this call throws its own not-found exception instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
