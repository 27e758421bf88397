/*
 * Binds the views of a screen holding an app bar, several ImageViews and a Button into final
 * fields. bind checks seven IDs in order and throws, naming the first one absent. Otherwise it
 * builds the holder with the root cast to ConstraintLayout, which getRoot later returns.
 */
package jp.co.alvador.snowpeak.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;

import jp.co.alvador.snowpeak.R;

/**
 * Binding for fragment_repair_info_detail_image.
 */
public final class FragmentRepairInfoDetailImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageDelete;

  @NonNull
  public final ImageView imageDialog;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final ImageView video;

  /**
   * Private and assignment-only; five of its seven view parameters are ImageView, so swapping two
   * of them in bind still compiles.
   */
  private FragmentRepairInfoDetailImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull ImageView buttonBack,
      @NonNull ImageView image,
      @NonNull ImageView imageDelete,
      @NonNull ImageView imageDialog,
      @NonNull Button saveButton,
      @NonNull ImageView video) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.buttonBack = buttonBack;
    this.image = image;
    this.imageDelete = imageDelete;
    this.imageDialog = imageDialog;
    this.saveButton = saveButton;
    this.video = video;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRepairInfoDetailImageBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    // A break leaves this block with id still set to the failed lookup, and the lines after the
    // block turn it into the error; a full set of views returns from inside.
    missingId: {
      id = R.id.appBarLayout;
      // The explicit cast means a view of the wrong class under this ID fails with
      // ClassCastException here rather than with the missing-view error.
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.buttonBack;
      ImageView buttonBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageDelete;
      ImageView imageDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageDelete == null) {
        break missingId;
      }

      id = R.id.imageDialog;
      ImageView imageDialog = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageDialog == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // video is checked last, so it is named in the error only when every earlier view was found.
      id = R.id.video;
      ImageView video = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; any other root class makes this cast throw
      // after all seven lookups have already succeeded.
      return new FragmentRepairInfoDetailImageBinding((ConstraintLayout) rootView,
          appBarLayout,
          buttonBack,
          image,
          imageDelete,
          imageDialog,
          saveButton,
          video);
    }
    // This String local shares its name with the block label; Java keeps labels and variables
    // apart, so the two do not clash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
