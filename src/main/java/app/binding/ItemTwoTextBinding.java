/*
 * Holds typed references to the views of a two-line list item whose root is a ConstraintLayout.
 * inflate builds the view tree, optionally adds it to the parent, then passes it to bind, which
 * looks up the title text, subtitle text and separator by ID and throws with the resource name of
 * the first one absent.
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

public final class ItemTwoTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View separator;

  private ItemTwoTextBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ConstraintLayout layout, @NonNull final TextView titleText,
      @NonNull final TextView subtitleText, @NonNull final View separator) {
    this.rootView = rootView;
    this.layout = layout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTwoTextBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating with attachToParent false returns the inflated item view rather than the parent,
    // so bind gets the item itself; passing true then needs a non-null parent for addView.
    final View root = inflater.inflate(2131558613, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTwoTextBinding bind(@NonNull final View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this block leaves id
    // naming the first view not found, which is turned into its resource name for the exception.
    missingId: {
      // The root doubles as the layout field, so layout and getRoot return the same view.
      final ConstraintLayout layout = (ConstraintLayout) rootView;
      id = 2131362382;
      final TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362383;
      final TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131362838;
      final View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      return new ItemTwoTextBinding((ConstraintLayout) rootView, layout, titleText, subtitleText,
          separator);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
