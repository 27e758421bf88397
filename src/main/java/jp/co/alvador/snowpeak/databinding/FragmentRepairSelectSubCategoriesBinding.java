/*
 * Binds a root ConstraintLayout to an app bar, an image, a frame, an included header wrapped in
 * HeaderBinding, a RecyclerView and a TextView. bind checks each id in turn inside a labeled block
 * and breaks out at the first null. Otherwise it hands all six to the private constructor.
 * FragmentRepairTabBinding binds the same list_frame and list_header ids, with the same
 * HeaderBinding step.
 */
package jp.co.alvador.snowpeak.databinding;

import app.binding.HeaderBinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import jp.co.alvador.snowpeak.R;

/**
 * Holds this screen's views, all found once in bind. Every field is final and non-null once the
 * object exists.
 */
public final class FragmentRepairSelectSubCategoriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView image;

  @NonNull
  public final FrameLayout frame;

  /**
   * The included header's binding; its own views are reached through it, not through fields here.
   */
  @NonNull
  public final HeaderBinding header;

  /**
   * Taken from the list_view id; label comes from list_label and frame from list_frame.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView label;

  private FragmentRepairSelectSubCategoriesBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageView image, @NonNull FrameLayout frame, @NonNull HeaderBinding header,
      @NonNull RecyclerView list, @NonNull TextView label) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.image = image;
    this.frame = frame;
    this.header = header;
    this.list = list;
    this.label = label;
  }

  /**
   * Returns the same root instance bind received, narrowed to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up the required ids in a fixed order and stops at the first one that is absent, so no
   * partial binding is ever returned. A root that is not a ConstraintLayout fails the final cast
   * with ClassCastException.
   */
  @NonNull
  public static FragmentRepairSelectSubCategoriesBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the first missing one.
    int id;
    missingId: {
      // Only the root's descendants are searched, so a root that itself carries the app_bar id
      // still counts as missing.
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.list_frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      // The included header is found as a plain View and wrapped in its own binding before the
      // list and label are checked.
      id = R.id.list_header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // A throw inside HeaderBinding.bind ends this method with that exception, before list_view
      // or list_label is checked.
      HeaderBinding binding_header = HeaderBinding.bind(header);

      id = R.id.list_view;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.list_label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters; the six child types all differ, so
      // a swap fails to compile.
      return new FragmentRepairSelectSubCategoriesBinding((ConstraintLayout) rootView, appBar, image, frame,
          binding_header, list, label);
    }
    // The message carries the full resource name, for example "<package>:id/list_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
