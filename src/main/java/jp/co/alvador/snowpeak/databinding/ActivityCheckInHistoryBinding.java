/*
 * Holds a screen's app bar, header icon, container frame and label, found under the given root so
 * callers use fields instead of findViewById. Two field names differ from their IDs: appBar comes
 * from headerAppBar, and icon comes from header_icon. bind is the only way to create an instance,
 * and a missing view ends in a NullPointerException naming its resource. The root must be a
 * ConstraintLayout.
 */
package jp.co.alvador.snowpeak.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import jp.co.alvador.snowpeak.R;

/**
 * Binding whose ConstraintLayout root holds its own AppBarLayout. That view is found under
 * R.id.headerAppBar, not the appBar ID the activity bindings use.
 */
public final class ActivityCheckInHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is filled from R.id.headerAppBar, so renaming that ID in the layout requires
   * changing bind as well.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView label;

  private ActivityCheckInHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ImageView icon, @NonNull FrameLayout container,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.icon = icon;
    this.container = container;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Checks headerAppBar, header_icon, container and label in that order, and names the first
   * missing one in the NullPointerException. A wrong widget type under any of these IDs throws
   * ClassCastException instead.
   */
  @NonNull
  public static ActivityCheckInHistoryBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.headerAppBar;
      // There is no explicit cast here: findChildViewById's generic result takes the variable's
      // type, so a type mismatch shows up as ClassCastException at this assignment.
      AppBarLayout appBar = ViewBindings.findChildViewById(view, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.header_icon;
      ImageView icon = ViewBindings.findChildViewById(view, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(view, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(view, id);
      if (label == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, so a root of another type fails
      // with ClassCastException at this point.
      return new ActivityCheckInHistoryBinding((ConstraintLayout) view, appBar, icon, container, label);
    }
    // This is reached only through a break. For example, if the label is absent, id is R.id.label,
    // and its full resource name ends the message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
