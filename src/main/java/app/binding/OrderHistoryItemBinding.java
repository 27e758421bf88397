/*
 * Creates or wraps one list row built from the order_history_item layout and keeps typed
 * references to its eight child views. inflate builds the row without attaching, adds it to parent
 * when requested, and passes the root to bind. bind looks up each child in a fixed order and stops
 * at the first absent one with an error naming its id. Otherwise it passes the root, cast to
 * ConstraintLayout, and all eight views to the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.alvador.snowpeak.R;

/**
 * Binding for order_history_item: one ordered product with its store, status and quantity.
 */
public final class OrderHistoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final ImageView quantityIconLeft;

  @NonNull
  public final ImageView quantityIconRight;

  @NonNull
  public final TextView quantityText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView storeNameText;

  /**
   * The parameters form groups of same-typed views, so a misordered call still compiles; keep this
   * order identical to the one in bind.
   */
  private OrderHistoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView badge,
      @NonNull TextView nameText,
      @NonNull ImageView productImage,
      @NonNull ImageView quantityIconLeft,
      @NonNull ImageView quantityIconRight,
      @NonNull TextView quantityText,
      @NonNull TextView statusText,
      @NonNull TextView storeNameText) {
    this.rootView = rootView;
    this.badge = badge;
    this.nameText = nameText;
    this.productImage = productImage;
    this.quantityIconLeft = quantityIconLeft;
    this.quantityIconRight = quantityIconRight;
    this.quantityText = quantityText;
    this.statusText = statusText;
    this.storeNameText = storeNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params; attaching happens below, so the returned binding
    // always wraps the inflated row.
    View root = inflater.inflate(R.layout.order_history_item, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderHistoryItemBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    // Lookups run in field order. For example, if statusText is the only absent view, the first
    // six succeed and id holds R.id.statusText when the block is left.
    missingId: {
      id = R.id.badge;
      ImageView badge = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.productImage;
      ImageView productImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.quantityIconLeft;
      ImageView quantityIconLeft = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (quantityIconLeft == null) {
        break missingId;
      }

      id = R.id.quantityIconRight;
      ImageView quantityIconRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (quantityIconRight == null) {
        break missingId;
      }

      id = R.id.quantityText;
      TextView quantityText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (quantityText == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.storeNameText;
      TextView storeNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (storeNameText == null) {
        break missingId;
      }

      return new OrderHistoryItemBinding((ConstraintLayout) rootView,
          badge,
          nameText,
          productImage,
          quantityIconLeft,
          quantityIconRight,
          quantityText,
          statusText,
          storeNameText);
    }
    // getResourceName turns the stored id into a full name for the message, so the error shows
    // which view is absent rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
