/*
 * Wraps a photo layout whose root view is itself an ImageView. inflate builds it from the
 * photo_item layout and hands it to bind, which casts the root without any child lookup.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.co.alvador.snowpeak.R;

public final class PhotoItemBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView imageView;

  private PhotoItemBinding(@NonNull ImageView rootView, @NonNull ImageView photo) {
    this.rootView = rootView;
    this.imageView = photo;
  }

  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoItemBinding bind(@NonNull View rootView) {
    // A null root is rejected with the message rootView before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself serves as the image. A root of any other type throws ClassCastException.
    ImageView photo = (ImageView) rootView;

    // getRoot and imageView refer to the same ImageView object.
    return new PhotoItemBinding((ImageView) rootView, photo);
  }

  @NonNull
  public static PhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is attached only when attachToParent asks
    // for it.
    View root = inflater.inflate(R.layout.photo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
