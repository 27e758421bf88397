/*
 * Gives typed access to the name, address and phone TextViews of one store row. inflate creates
 * the row from bring_store_item and hands it to bind, which finds each child by id and fails with
 * the resource name of the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.alvador.snowpeak.R;

/**
 * Binding for bring_store_item: the name, address and phone number of one store.
 */
public final class BringStoreItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView phone;

  private BringStoreItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView name,
      @NonNull TextView address,
      @NonNull TextView phone) {
    this.rootView = rootView;
    this.name = name;
    this.address = address;
    this.phone = phone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BringStoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for its layout params but attaching is put off, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.bring_store_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BringStoreItemBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.name;
      // A null from any lookup breaks out of the labeled block with id still holding the view that
      // was missing.
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.address;
      TextView address = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root must be a ConstraintLayout, or the
      // cast throws.
      return new BringStoreItemBinding((ConstraintLayout) rootView, name, address, phone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in NullPointerException rather than a null binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
