/*
 * Creates or wraps a row layout with two images and a text. inflate builds the row from its layout
 * resource, adds it to parent when asked, and then calls bind on the new root. bind finds the
 * three children beneath that root and passes them, with the root cast to ConstraintLayout, to the
 * private constructor.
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
 * Binding for a row with an image on each side of a text.
 */
public final class ItemImageTextBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final TextView text;

  private ItemImageTextBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ImageView leftImage, @NonNull ImageView rightImage, @NonNull TextView text) {
    this.rootView = rootView;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.text = text;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false, because addView is called on it
   * otherwise.
   */
  @NonNull
  public static ItemImageTextBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the inflated root is what gets bound. When parent is given, it
    // still supplies the root's layout params.
    View root = inflater.inflate(R.layout.item_image_text, parent, false);
    if (attachToParent) {
      // The row is added after inflation, so it keeps the layout params the inflater built from
      // parent.
      parent.addView(root);
    }
    // Binding the inflated root rather than parent keeps the lookups inside this row even when it
    // was attached.
    return bind(root);
  }

  /**
   * Checks leftImage, rightImage and text in that order; the first one missing is named in the
   * exception.
   */
  @NonNull
  public static ItemImageTextBinding2 bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.leftImage;
      ImageView leftImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.rightImage;
      ImageView rightImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast requires the row's root element to be a ConstraintLayout.
      return new ItemImageTextBinding2((ConstraintLayout) rootView, leftImage, rightImage, text);
    }
    // id names whichever of the three lookups returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
