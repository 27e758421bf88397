/*
 * Pairs a ConstraintLayout root with an image and a caption text. bind casts the root, fetches the
 * two children by R.id constant and throws a NullPointerException naming the first missing one.
 * Otherwise it builds the holder with the root stored twice, as rootView and as container.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.alvador.snowpeak.R;

public final class FragmentRepairCompleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView image;

  /**
   * Set from the caption parameter, which bind finds under R.id.item_caption.
   */
  @NonNull
  public final TextView message;

  private FragmentRepairCompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView image, @NonNull TextView caption) {
    this.rootView = rootView;
    this.container = container;
    this.image = image;
    this.message = caption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * container and the root are the same view. The cast runs before any lookup, so a root that is
   * not a ConstraintLayout fails with ClassCastException, not the missing-view message.
   */
  @NonNull
  public static FragmentRepairCompleteBinding bind(@NonNull View view) {
    int id;
    missingId: {
      ConstraintLayout container = (ConstraintLayout) view;

      id = R.id.image;
      // No explicit cast: the generic return type is inferred from the variable, so a
      // non-ImageView at this id still throws ClassCastException on assignment.
      ImageView image = ViewBindings.findChildViewById(view, id);
      if (image == null) {
        break missingId;
      }

      // caption is looked up under R.id.item_caption. Because image is checked first, image is the
      // ID reported when both are missing.
      id = R.id.item_caption;
      TextView caption = ViewBindings.findChildViewById(view, id);
      if (caption == null) {
        break missingId;
      }

      // The root already passed the cast at the top of the block, so this second cast cannot fail.
      return new FragmentRepairCompleteBinding((ConstraintLayout) view, container, image, caption);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
